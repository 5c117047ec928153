package com.gartalor.http.response

/**
 * Response.isSuccess holds only for SUCCESS, not for FAIL or LOADING.
 */
enum class Status {
    SUCCESS, FAIL, LOADING
}
