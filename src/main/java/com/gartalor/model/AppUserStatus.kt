/*
 * Four user states the app tracks, with UNKNOWN declared first.
 */
package com.gartalor.model

enum class AppUserStatus {
    UNKNOWN,

    REGISTERED,

    NOT_ACTIVATED,

    ACTIVATED
}
