package app.di2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.logging.ErrorLogger
import app.municipality.MunicipalityLorbeVio
import com.gartalor.model.Municipality

/**
 * Forwards source values into the mediator and detaches after the first non-null one.
 */
class LorbeVioObserver<T>(
    private val municipality: Municipality,
    private val mediator: MediatorLiveData<MunicipalityLorbeVio>,
    private val source: LiveData<T>
) : Observer<T> {

    /**
     * Unchecked cast, so the source must emit MunicipalityLorbeVio. On null the source stays
     * attached, so a later value still arrives.
     */
    override fun onChanged(lorbeVio: T) {
        (lorbeVio as MunicipalityLorbeVio?)?.let { signalType ->
            mediator.removeSource(source)
            mediator.value = signalType
        } ?: run {
            ErrorLogger.logException(
                Exception("No lorbeVio found for ${municipality.name}, prevent crash by creating default (empty) list")
            )
            // Placeholder that keeps observers from getting null.
            mediator.value = MunicipalityLorbeVio(municipality.name, listOf())
        }
    }
}
