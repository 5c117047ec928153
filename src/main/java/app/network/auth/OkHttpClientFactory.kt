/*
 * Builds an OkHttpClient that carries a HeaderInterceptor for the given token and uses two-minute
 * connect, read and write timeouts, so a changed token needs a new client.
 */
package app.network.auth

import app.device.DeviceInfo
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object OkHttpClientFactory {

    @JvmStatic
    fun createClient(appUtil: DeviceInfo, token: String?): OkHttpClient {
        return OkHttpClient.Builder().apply {
            interceptors().add(HeaderInterceptor(appUtil, token))
            connectTimeout(2, TimeUnit.MINUTES)
            readTimeout(2, TimeUnit.MINUTES)
            writeTimeout(2, TimeUnit.MINUTES)
        }.build()
    }
}
