/*
 * Answers Connectivity by asking the system ConnectivityManager about the active network.
 */
package app.network.core

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

internal class ConnectivityChecker(private val application: Application) : Connectivity {

    /**
     * Checks if the active network of the device is connected
     */
    override fun isConnected(): Boolean {
        val connectManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo = connectManager?.activeNetworkInfo
        // Returns false when either the service or an active network is missing, so callers always
        // get a plain Boolean.
        return networkInfo?.isConnected ?: false
    }
}
