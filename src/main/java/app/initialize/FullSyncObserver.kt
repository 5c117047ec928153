/*
 * Records in the shared initialization state whether the Vermoeden sync has finished, and once it
 * has, removes its source from the status mediator, publishes the status and runs the completion
 * callback.
 */
package app.initialize

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.network.resource.SyncResult
import com.gartalor.view.initialize.InitializeViewModel

class FullSyncObserver(
    private val viewModel: InitializeViewModel,
    private val data: LiveData<*>,
    private val onComplete: () -> Unit
) : Observer<SyncResult<*>> {

    override fun onChanged(syncResult: SyncResult<*>) {
        viewModel.initializationState.run {
            // Overwritten on every emission, so the flag follows the latest sync result.
            viewModel.initializationState.isVermoedenSynced = syncResult.isSyncFinished
            if (isVermoedenSynced) {
                // The source is removed first, the status is published next, and onComplete runs
                // last.
                viewModel.initializationStatus.removeSource(data)
                viewModel.publishStatus()
                onComplete()
            }
        }
    }
}
