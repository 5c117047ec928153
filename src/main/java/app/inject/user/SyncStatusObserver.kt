package app.inject.user

import androidx.lifecycle.Observer
import app.network.resource.SyncResult
import com.gartalor.view.search.SearchMunicipalityFragment

/**
 * Forwards the status of a [SyncResult] to the fragment's sync overlay.
 */
class SyncStatusObserver<T>(private val owner: SyncOverlay) : Observer<T> {
    override fun onChanged(result: T) {
        // Every value is cast, so anything that is not a SyncResult throws here.
        result as SyncResult
        // Branches on declaration order: 0 loading, 1 result, 2 error. Reordering the status enum
        // changes the overlay shown, and any other ordinal is ignored.
        when (result.networkResponse.status.ordinal) {
            0 -> SearchMunicipalityFragment.getSyncOverlay(owner.fragment).showLoading()
            1 -> SearchMunicipalityFragment.getSyncOverlay(owner.fragment).showResult(
                result.networkResponse,
                owner.fragment.syncResultHandler()
            )
            2 -> SearchMunicipalityFragment.getSyncOverlay(owner.fragment).showError()
        }
    }
}
