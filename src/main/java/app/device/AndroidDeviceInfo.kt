/*
 * Reports device facts (manufacturer, device and model, the secure Android ID, and the app
 * version) through the DeviceInfo interface.
 */
package app.device

import android.content.Context
import android.os.Build
import android.provider.Settings

class AndroidDeviceInfo(private val context: Context) : DeviceInfo {
    override fun getDeviceModel(): String {
        // The three build fields are joined with single spaces.
        return Build.MANUFACTURER + " " + Build.DEVICE + " " + Build.MODEL
    }

    override fun getAndroidId(): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    override fun getAppVersion(): String {
        // Returns a fixed string rather than reading the installed package's version.
        return "3.8.0-58"
    }
}
