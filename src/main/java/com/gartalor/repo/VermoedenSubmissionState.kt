/*
 * Stages of a report submission, from pending to submitted.
 */
package com.gartalor.repo

enum class VermoedenSubmissionState {
    PENDING_VERMOEDEN,
    SUBMITTED,
}
