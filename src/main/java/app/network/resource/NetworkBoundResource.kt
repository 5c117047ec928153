/*
 * Wraps the DataAdapter's LiveData stream into SyncResult values that pair the network stage's
 * outcome with the later response. load subscribes a MediatorLiveData to asLiveData and keeps the
 * last NetworkResponse it saw. That response is attached to each later emission until one arrives
 * whose status is not LOADING, and then the source is detached.
 */
package app.network.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.gartalor.http.adapter.DataAdapter
import com.gartalor.http.response.NetworkResponse
import com.gartalor.http.response.Status
import com.gartalor.http.util.LogLevel
import app.network.core.NetworkDependencies

abstract class NetworkBoundResource<NetworkResponseType, ResultType, NetworkRequestType>
constructor(network: NetworkDependencies) :
    DataAdapter<NetworkRequestType, NetworkResponseType, ResultType>(network, false, true, true) {

    private val result2: MediatorLiveData<SyncResult<ResultType>> = MediatorLiveData()

    fun load(): LiveData<SyncResult<ResultType>> {
        val source = asLiveData()
        result2.addSource(source) { response ->
            if (response is NetworkResponse) {
                result2.value = SyncResult(response)
                when (response.status) {
                    Status.SUCCESS -> network.logger.log(LogLevel.DEBUG, logTag, "<--- Network sync success")
                    Status.ERROR -> network.logger.log(LogLevel.WARNING, logTag, "<--- Network sync failed")
                    else -> {}
                }
            } else {
                // For example, a NetworkResponse with SUCCESS, then a Response with LOADING, then
                // a Response with SUCCESS yields three SyncResults, and only the last one reports
                // isSyncFinished.
                val lastNetworkResponse = result2.value
                if (lastNetworkResponse != null) {
                    result2.value = SyncResult(lastNetworkResponse.networkResponse, response)
                } else {
                    val throwable =
                        RuntimeException("Incorrect state: response !is NetworkResponse, but the previous NetworkResponse wasn't saved")
                    network.logger.logError(throwable)
                    throwable.printStackTrace()
                    // This falls back to a successful null network response so that observers
                    // still receive a value.
                    result2.value = SyncResult(NetworkResponse.success(null), response)
                }

                if (response.status != Status.LOADING) {
                    result2.removeSource(source)
                }

                when (response.status) {
                    Status.SUCCESS -> network.logger.log(LogLevel.INFO, logTag, "<--- Sync finished successfully")
                    Status.ERROR -> network.logger.log(LogLevel.ERROR, logTag, "<--- Sync finished with error")
                    else -> {}
                }
            }
        }
        return result2
    }
}
