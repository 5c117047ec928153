/*
 * Four answer choices, including NOT_SURE and UNKNOWN.
 */
package com.gartalor.model

enum class Frequency {
    DAILY,
    WEEKLY,
    NOT_SURE,
    UNKNOWN
}
