/*
 * Declares the device facts callers can read: model text, app version and Android ID.
 */
package app.device

interface DeviceInfo {
    fun getDeviceModel(): String

    fun getAppVersion(): String

    fun getAndroidId(): String
}
