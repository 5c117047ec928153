/*
 * Six logging severities, declared from VERBOSE up to WTF.
 */
package com.gartalor.http.util

enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    WTF
}
