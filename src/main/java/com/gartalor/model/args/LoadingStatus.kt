/*
 * Two outcome values for a loading attempt: success or failure.
 */
package com.gartalor.model.args

enum class LoadingStatus {
    SUCCESS,
    FAILED
}
