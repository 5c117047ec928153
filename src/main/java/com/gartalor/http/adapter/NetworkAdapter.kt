/*
 * Runs one request through an API call that a subclass supplies, and exposes its progress and
 * outcome as a LiveData of Response. asLiveData launches doInBackground on the IO dispatcher and
 * returns the shared MediatorLiveData at once. callNetwork then publishes loading, checks
 * connectivity, builds the request, calls the API, validates and extracts the result, and routes
 * to onSuccess or handleNetworkError. Every state change goes through setResult, and
 * onNetworkResult runs after both success and failure.
 */
package com.gartalor.http.adapter

import androidx.annotation.MainThread
import androidx.annotation.Nullable
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.network.core.NetworkDependencies
import app.network.core.RefreshOptions
import com.gartalor.http.errors.NetworkResponseInvalid
import com.gartalor.http.errors.NoInternetConnection
import com.gartalor.http.response.NetworkResponse
import com.gartalor.http.response.Response
import com.gartalor.http.util.LogLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class NetworkAdapter<NetworkResponseType, ResultType, NetworkRequestType> protected constructor(
    network: NetworkDependencies,
    connectionParams: RefreshOptions = RefreshOptions()
) {
    val connectionParams: RefreshOptions
    /**
     * The default is the runtime class name, so log lines name the concrete subclass.
     */
    protected open val logTag = javaClass.name
    protected val network: NetworkDependencies
    /**
     * This is the one output for every state, and subclasses may add further sources to it.
     */
    protected val result = MediatorLiveData<Response<ResultType>>()

    // Called to create the API call.
    @Nullable
    @MainThread
    protected open fun createRequest(): NetworkRequestType? {
        // With this default, callApi receives null through the cast in callNetwork unless a
        // subclass overrides it.
        return null
    }

    @WorkerThread
    protected abstract suspend fun callApi(request: NetworkRequestType): NetworkResponseType

    // Called with the data returned from the API
    protected open fun extractResult(response: NetworkResponseType): ResultType {
        // The cast is unchecked under erasure, so subclasses whose response and result types
        // differ must override this.
        return response as ResultType
    }

    /**
     * Returning false makes callNetwork throw NetworkResponseInvalid, which then takes the error
     * path.
     */
    protected open fun isValidResponse(response: NetworkResponseType): Boolean {
        return true
    }

    @MainThread
    protected open fun handleError(
        errorResponse: Response<ResultType>,
        message: String,
        report: Boolean
    ) {
        // The error is published before logging and reporting, so observers get it even if the
        // logger or error handler throws.
        setResult(errorResponse)

        // Log error to console
        network.logger.log(LogLevel.ERROR, logTag, "<--- $message:\n$errorResponse")
        errorResponse.throwable?.printStackTrace()

        // Report error
        if (report) network.errorHandler.onErrorResponse(errorResponse)
    }

    @MainThread
    protected open fun handleNetworkError(errorResponse: NetworkResponse<ResultType>, report: Boolean) {
        handleError(errorResponse, "Network call failed", report)
        // This runs after handleError, so the error value has already been set when it is called.
        onNetworkResult(errorResponse)
    }

    @MainThread
    protected open fun onSuccess(data: ResultType) {
        // Notify listeners and callbacks
        val response = NetworkResponse.success(data)
        notifyResponse(
            response = response,
            message = "Network call finished successfully",
        )
        onNetworkResult(response)
    }

    @MainThread
    protected open fun onNetworkResult(response: NetworkResponse<ResultType>) {
    }

    @MainThread
    protected open fun notifyResponse(response: Response<ResultType>, message: String) {
        setResult(response)
        network.logger.log(LogLevel.INFO, logTag, "<--- $message")
    }

    @MainThread
    protected suspend fun callNetwork() {
        try {
            setResult(NetworkResponse.loading())

            if (!network.connectivity.isConnected())
                throw NoInternetConnection()

            val networkRequest = createRequest()
            val networkResponse = callApi(networkRequest as NetworkRequestType)

            if (!isValidResponse(networkResponse))
                throw NetworkResponseInvalid(networkResponse)

            onSuccess(extractResult(networkResponse))
        } catch (t: Throwable) {
            // Any other exception raised while offline is wrapped in NoInternetConnection. A
            // NoInternetConnection thrown above, or an error while online, goes to toErrorResponse
            // with connectionParams instead.
            val networkError = if (!network.connectivity.isConnected() && t !is NoInternetConnection)
                NetworkResponse.fromThrowable<ResultType>(NoInternetConnection(t))
            else
                network.errorHandler.toErrorResponse<ResultType>(t, connectionParams)

            // Passing true makes the default handleError report every network failure.
            handleNetworkError(networkError, true)
        }
    }

    protected fun setResult(newValue: Response<ResultType>) {
        // Skips equal values so observers are not re-notified with an identical response; relies
        // on Response equality.
        // The network call runs on a background thread, so the value is posted to the main thread.
        if (result.value != newValue) result.postValue(newValue)
    }

    protected open suspend fun doInBackground() = callNetwork()

    @MainThread
    fun asLiveData(): LiveData<Response<ResultType>> {
        // GlobalScope ties this to no lifecycle, and each call starts a new fetch into the same
        // result.
        GlobalScope.launch(Dispatchers.IO) { doInBackground() }
        return result
    }

    /**
     * Assigns the two vals declared without initializers; with no options given, connectionParams
     * is a fresh default RefreshOptions.
     */
    init {
        this.network = network
        this.connectionParams = connectionParams
    }
}
