/*
 * Records in the shared initialization state whether the user sync has finished, and once it has,
 * removes its source from the status mediator and publishes the status.
 */
package app.initialize

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.network.resource.SyncResult
import com.gartalor.view.initialize.InitializeViewModel

class InitialSyncObserver(
    private val viewModel: InitializeViewModel,
    private val data: LiveData<*>
) : Observer<SyncResult<*>> {

    override fun onChanged(syncResult: SyncResult<*>) {
        viewModel.initializationState.run {
            // Overwritten on every emission, so the flag follows the latest sync result.
            viewModel.initializationState.isUserSynced = syncResult.isSyncFinished
            if (isUserSynced) {
                viewModel.initializationStatus.removeSource(data)
                viewModel.publishStatus()
            }
        }
    }
}
