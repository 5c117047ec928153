package app.network.core

/**
 * forceRefresh also turns on the 401 handling in UnauthorizedErrorHandler.
 */
class RefreshOptions(
    var forceRefresh: Boolean = false
)
