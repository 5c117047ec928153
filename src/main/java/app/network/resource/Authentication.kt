package app.network.resource

import com.gartalor.http.adapter.NetworkAdapter

/**
 * Marks the call as one made for the signed-in user, so a 401 answer is handled as Unauthorized.
 */
fun NetworkAdapter<*, *, *>.requiresAuthentication() {
    connectionParams.requiresAuthentication = true
}
