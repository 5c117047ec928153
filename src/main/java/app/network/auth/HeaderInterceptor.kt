/*
 * Adds an app version header to every request in the OkHttp chain, plus a JWT authorization header
 * whenever a token was supplied at construction.
 */
package app.network.auth

import app.device.DeviceInfo
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val appInfo: DeviceInfo, private val token: String?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
                .apply {
                    addHeader("X-App-Version", "Android/${appInfo.getAppVersion()}")
                    // Inside apply, this is the token string, while addHeader still resolves to
                    // the enclosing request builder.
                    token?.apply {
                        addHeader("Authorization", "JWT $this")
                    }
                }.build()
        return chain.proceed(request)
    }
}
