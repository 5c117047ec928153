/*
 * Wraps a base URL in a type kept distinct from GraphQlEndPoint.
 */
package app.inject

data class OpenGraphQlEndPoint(
    val baseUrl: String
)
