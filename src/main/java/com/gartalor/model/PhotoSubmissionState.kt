/*
 * Three submission stages, declared as CREATED, PENDING, SUBMITTED.
 */
package com.gartalor.model

enum class PhotoSubmissionState {
    CREATED,
    PENDING,
    SUBMITTED
}
