package app.inject

import app.device.DeviceInfo
import app.di.inject.auth.createClient
import app.di2.UserSessionRepository
import com.apollographql.apollo.ApolloClient
import okhttp3.OkHttpClient

private fun buildApolloClient(serverUrl: String, okHttpClient: OkHttpClient) =
    ApolloClient.builder().serverUrl(serverUrl).okHttpClient(okHttpClient).build()

fun createApolloClient(
    endPoint: GraphQlEndPoint,
    userRepository: UserSessionRepository,
    appUtil: DeviceInfo
): ApolloClient {

    // The token is read once here, so later token changes do not reach this client.
    val client = createClient(appUtil, userRepository.getUser().token)
    return buildApolloClient(endPoint.baseUrl, client)
}
