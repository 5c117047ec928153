package com.gartalor.http.adapter

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import app.network.core.NetworkDependencies
import com.gartalor.http.response.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A generic class that can provide a data source backed by the network and local storage.
 *
 * @param ResultType Type for the Response data.
 */
abstract class DataAdapter<NetworkRequestType, NetworkResponseType, ResultType> protected constructor(
    network: NetworkDependencies,
    protected val loadLocalBeforeFetch: Boolean,
    protected val fetchFromNetwork: Boolean,
    protected val loadLocalAfterFetch: Boolean
) : NetworkAdapter<NetworkResponseType, ResultType, NetworkRequestType>(network) {
    // Called to get the cached data from the database
    @MainThread
    protected abstract fun loadFromDb(): LiveData<ResultType>

    // Called with the data in the database to decide whether it is valid
    protected open fun isValidLocal(data: ResultType?): Boolean {
        return true
    }

    // Called to save the result of the API response into the database
    @WorkerThread
    protected abstract fun saveCallResult(item: ResultType)

    @MainThread
    private fun onLocalStorageError(t: Throwable) {
        val localResponse: Response<ResultType> = Response.fromThrowable(t)
        handleError(
            errorResponse = localResponse,
            message = "Local storage call failed",
            report = true
        )
    }

    // Loads the local data once and publishes it as the result
    private fun retrieveFromLocalStorage() {
        // Runs on Main because loadFromDb and addSource are main-thread only; the caller does not
        // wait, so the local and network results can arrive in either order.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                setResult(Response.loading())
                val dbSource = loadFromDb()
                // The source is removed on its first emission, so each call publishes one local
                // value and ignores later database changes.
                result.addSource(dbSource) { data: ResultType ->
                    result.removeSource(dbSource)

                    try {
                        if (isValidLocal(data)) {
                            val localResponse: Response<ResultType> =
                                Response.success(data)
                            notifyResponse(
                                response = localResponse,
                                message = "Retrieved from local storage successfully"
                            )
                        } else {
                            val localResponse: Response<ResultType> =
                                Response.error("Local response invalid", data)
                            handleError(
                                errorResponse = localResponse,
                                message = "Local storage call failed",
                                report = true
                            )
                        }
                    } catch (t: Throwable) {
                        // The observer runs after the outer try has finished, so it needs its own
                        // catch.
                        onLocalStorageError(t)
                    }
                }
            } catch (t: Throwable) {
                onLocalStorageError(t)
            }
        }
    }

    override suspend fun doInBackground() {
        if (loadLocalBeforeFetch) {
            retrieveFromLocalStorage()
        }

        // With network fetching off, loadLocalAfterFetch has no effect.
        if (!fetchFromNetwork) return

        callNetwork()

        // Also runs after a failed call, since callNetwork catches every throwable.
        if (loadLocalAfterFetch) {
            retrieveFromLocalStorage()
        }
    }

    @MainThread
    final override fun onSuccess(data: ResultType) {
        super.onSuccess(data)

        // Saving happens after listeners have already received the network result.
        saveCallResult(data)
    }
}
