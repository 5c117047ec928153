/*
 * Pairs a municipality name and optional id with professional and citizen reporting settings.
 */
package app.municipality

data class Capabilities(
    val id: Long?,
    val municipalityName: String,
    val professionals: ReportingCapability,
    val citizens: ReportingCapability
)
