package app.network.core

/**
 * requiresAuthentication turns on the 401 handling in UnauthorizedErrorHandler.
 */
class RefreshOptions(
    var requiresAuthentication: Boolean = false
)
