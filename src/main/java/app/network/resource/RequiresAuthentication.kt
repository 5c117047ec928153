package app.network.resource

import com.gartalor.http.adapter.NetworkAdapter

/**
 * Marks the call as one that needs the user's token: forceRefresh also turns on the 401 handling
 * in UnauthorizedErrorHandler.
 */
fun NetworkAdapter<*, *, *>.requiresAuthentication() {
    connectionParams.forceRefresh = true
}
