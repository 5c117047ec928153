/*
 * Picks the overlay to show for a failed response: a no-internet overlay, a not-activated overlay
 * whose action navigates home, or a default supplied by the caller. The checks run in that order,
 * so a response that failed with both NoInternetConnection and Unauthorized gets the no-internet
 * overlay.
 */
package com.gartalor.util

import android.app.Activity
import com.gartalor.R
import com.gartalor.http.errors.NoInternetConnection
import com.gartalor.http.errors.Unauthorized
import com.gartalor.http.response.Response
import com.gartalor.view.custom.overlay.OverlayNotification
import com.gartalor.view.custom.overlay.OverlayNotificationInternet
import com.gartalor.view.custom.overlay.OverlayNotificationNotActivated
import app.common.android.view.general.extensions.navigateToHome

class ErrorOverlayFactory {

    fun <T> getErrorOverlay(
        response: Response<T>,
        defaultOverlay: OverlayNotification,
        activity: Activity
    ): OverlayNotification = if(response.failedWith(NoInternetConnection::class)) {
        OverlayNotificationInternet(activity, activity.getString(R.string.error_message_no_internet_connection))
    } else if(response.failedWith(Unauthorized::class)) {
        OverlayNotificationNotActivated(activity) {
            activity.navigateToHome()
        }
    } else {
        defaultOverlay
    }

    /**
     * The default is a plain notification with the contextual message and response.message,
     * separated by a blank line. For example, "Saving failed" and "timeout" become "Saving
     * failed", a blank line, then "timeout".
     */
    fun <T> createOverlay(response: Response<T>, contextualMessage: String, activity: Activity) =
        getErrorOverlay(response, OverlayNotification(activity, message = contextualMessage + "\n\n" + response.message), activity)

}
