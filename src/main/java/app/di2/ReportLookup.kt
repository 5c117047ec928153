/*
 * Exposes, as read-only LiveData, a sync result of report capability lists, the municipality list,
 * and a single report looked up by id.
 */
package app.di2

import androidx.lifecycle.LiveData
import app.municipality.MunicipalityCapabilities
import app.network.resource.SyncResult
import com.gartalor.model.Municipality

interface ReportLookup {
    val reports: LiveData<SyncResult<List<MunicipalityCapabilities>>>
    val municipalities: LiveData<List<Municipality>>

    fun getReportById(id: String): LiveData<MunicipalityCapabilities>
}
