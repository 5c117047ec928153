/*
 * Two flags for one group of reporters: whether reporting is active, and whether it is anonymous.
 */
package app.municipality

data class ReportingCapability(
    val active: Boolean,
    val anonymous: Boolean
)
