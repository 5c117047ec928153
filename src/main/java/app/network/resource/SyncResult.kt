/*
 * Combines a network-stage response with an optional later response, and derives two flags from
 * them once, at construction.
 */
package app.network.resource

import com.gartalor.http.response.NetworkResponse
import com.gartalor.http.response.Response
import com.gartalor.http.response.Status

class SyncResult<Type>(
    val networkResponse: NetworkResponse<Type>,
    val response: Response<Type>? = null
) {
    val syncedSuccess: Boolean
    val isSyncFinished: Boolean

    /**
     * isSyncFinished needs a later response whose status has left LOADING; when there is no later
     * response, it stays false.
     */
    init { syncedSuccess = networkResponse.isSuccess()
        isSyncFinished = response != null && response.status != Status.LOADING}

    override fun toString(): String {
        return "isSyncedSuccess $syncedSuccess, isSyncFinished $isSyncFinished"
    }
}
