/*
 * Mutable initialization flags and the latest result of each of three requests, shared by the sync
 * observers; every flag starts false and every result starts as a loading SyncResult.
 */
package app.initialize

import app.network.resource.SyncResult
import com.gartalor.http.response.NetworkResponse

class InitializeState {
    var isStarted: Boolean = false
    var isReady: Boolean = false
    var isUserSynced: Boolean = false
    var isVermoedenSynced: Boolean = false
    var combinedRequestStatus: SyncResult<*> = SyncResult(NetworkResponse.loading<Any>())
    var userRequestStatus: SyncResult<*> = SyncResult(NetworkResponse.loading<Any>())
    var vermoedenRequestStatus: SyncResult<*> = SyncResult(NetworkResponse.loading<Any>())
}
