package app.inject.user

import androidx.lifecycle.Observer
import app.network.resource.SyncResult
import com.gartalor.view.search.SearchMunicipalityFragment

/**
 * Forwards the status of a [SyncResult] to the fragment's sync overlay.
 */
class SyncStatusObserver<T>(private val fragment: SearchMunicipalityFragment) : Observer<T> {
    override fun onChanged(result: T) {
        // Every value is cast, so anything that is not a SyncResult throws here.
        result as SyncResult<*>
        // Branches on declaration order: 0 success, 1 failure, 2 loading. Reordering the status
        // enum changes the overlay shown, and any other ordinal is ignored.
        when (result.networkResponse.status.ordinal) {
            2 -> fragment.fullScreenOverlay.showProgress()
            0 -> fragment.fullScreenOverlay.showRetry()
            1 -> fragment.fullScreenOverlay.showOverlay(fragment.createSyncOverlay())
        }
    }
}
