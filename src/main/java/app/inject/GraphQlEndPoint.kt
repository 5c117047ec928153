/*
 * Typed base URL that createApolloClient uses as the server URL.
 */
package app.inject

data class GraphQlEndPoint(
    val baseUrl: String
)
