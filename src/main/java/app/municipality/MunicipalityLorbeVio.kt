/*
 * Associates a municipality name with the SignalType entries listed under lorbeVio.
 */
package app.municipality

data class MunicipalityLorbeVio(
    val municipalityName: String,
    val lorbeVio: List<SignalType>
)
