/*
 * Contract for turning a failed call into a NetworkResponse under the given RefreshOptions, and
 * for reacting to error responses.
 */
package app.network.core

import com.gartalor.http.response.NetworkResponse
import com.gartalor.http.response.Response

interface ErrorHandler {
    fun <T> toErrorResponse(throwable: Throwable, connectionParams: RefreshOptions): NetworkResponse<T>
    fun <T> onErrorResponse(response: Response<T>)
}
