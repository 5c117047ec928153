/*
 * Maps each sync status to an overlay call on the fragment; on error, the overlay shown is one the
 * fragment builds itself.
 */
package app.inject.user

import androidx.lifecycle.Observer
import app.network.resource.SyncResult
import com.gartalor.http.response.Status
import com.gartalor.view.search.SearchMunicipalityFragment

/**
 * Forwards the status of a [SyncResult] to the fragment's sync overlay.
 */
class SyncStatusObserver<T>(private val fragment: SearchMunicipalityFragment) : Observer<T> {
    override fun onChanged(result: T) {
        // The cast throws ClassCastException if the observed value is not a SyncResult.
        result as SyncResult<*>
        when (result.networkResponse.status) {
            Status.LOADING -> fragment.fullScreenOverlay.showProgress()
            Status.SUCCESS -> fragment.fullScreenOverlay.showRetry()
            Status.ERROR -> fragment.fullScreenOverlay.showOverlay(fragment.createSyncOverlay())
        }
    }
}
