/*
 * Declares saving one MunicipalityLorbeVio and observing the stored entry for a given type string.
 */
package app.database

import androidx.lifecycle.LiveData
import app.municipality.MunicipalityLorbeVio

interface SignalDetailRepository {
    fun saveSignalType(signalType: MunicipalityLorbeVio)
    fun getSignalDetail(type: String): LiveData<MunicipalityLorbeVio>

}
