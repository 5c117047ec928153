package com.gartalor.http.response

/**
 * Response.isSuccess holds only for SUCCESS, not for ERROR or LOADING.
 */
enum class Status {
    SUCCESS, ERROR, LOADING
}
