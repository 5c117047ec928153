/*
 * Wraps a base URL string in its own value type.
 */
package app.inject

data class ApiEndPoint(
    val baseUrl: String
)
