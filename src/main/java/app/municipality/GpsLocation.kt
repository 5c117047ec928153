/*
 * Holds one position as a latitude and longitude in double precision.
 */
package app.municipality

data class GpsLocation(
    val latitude: Double,
    val longitude: Double
)
