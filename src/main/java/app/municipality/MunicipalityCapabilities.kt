/*
 * Pairs a Municipality model with its Capabilities so both travel as one value.
 */
package app.municipality

import com.gartalor.model.Municipality

data class MunicipalityCapabilities(
    val municipality: Municipality,
    val capabilities: Capabilities
)
