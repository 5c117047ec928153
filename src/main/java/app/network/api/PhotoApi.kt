/*
 * Declares one suspending Retrofit POST that uploads a photo body to vermoeden/{id}/photo, sending
 * the authorization value exactly as the caller passes it.
 */
package app.network.api

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST as l_2

interface PhotoApi {

    @l_2("vermoeden/{id}/photo")
    suspend fun uploadPhoto(@Header("authorization") authorization: String,
                    @Path("id") signalId: String,
                    @Body image: RequestBody)
}
