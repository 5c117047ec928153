/*
 * Builds Apollo GraphQL clients: the provider makes an OkHttp client from device info and the
 * session user's activation token, then aims it at the GraphQL endpoint's base URL. Java callers
 * see these functions as AppModule.createApolloClient and AppModule.provideApolloClient.
 */
@file:JvmName("AppModule")

package app.inject

import app.device.DeviceInfo
import app.network.auth.OkHttpClientFactory.createClient
import app.di2.UserSessionRepository
import com.apollographql.apollo.ApolloClient
import okhttp3.OkHttpClient

@JvmName("createApolloClient")
fun buildApolloClient(serverUrl: String, okHttpClient: OkHttpClient) =
    ApolloClient.builder().serverUrl(serverUrl).okHttpClient(okHttpClient).build()

@JvmName("provideApolloClient")
fun createApolloClient(
    endPoint: GraphQlEndPoint,
    userRepository: UserSessionRepository,
    appUtil: DeviceInfo
): ApolloClient {

    val client = createClient(appUtil, userRepository.user.activationToken)
    return buildApolloClient(endPoint.baseUrl, client)
}
