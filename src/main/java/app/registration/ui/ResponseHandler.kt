/*
 * Callbacks for reacting to an HTTP Response by message, code or overlay notification, and for
 * showing or hiding progress, retry, loading and overlay states.
 */
package app.registration.ui

import com.gartalor.http.response.Response
import com.gartalor.view.custom.overlay.Overlay
import com.gartalor.view.custom.overlay.OverlayNotification

interface ResponseHandler {
    fun <T> handleResponseMessage(response: Response<T>, message: String)
    fun showOverlay(overlay: Overlay)
    fun showProgress()
    fun hideProgress()
    fun <T> handleResponseCode(response: Response<T>, code: Int)
    fun <T> handleNotification(response: Response<T>, notification: OverlayNotification)
    fun showRetry()
    fun hideLoading()
    fun hideOverlay()
}
