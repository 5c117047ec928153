/*
 * Declares the suspending Retrofit POST calls for registering and activating users, each of which
 * sets the Content-Type header to application/json.
 */
package app.network.api

import com.gartalor.http.request.UserActivation
import com.gartalor.http.request.UserActivationCitizen
import com.gartalor.http.request.UserRegistration
import com.gartalor.http.request.UserRegistrationCheck
import com.gartalor.http.response.RegistrationResult
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST as l_2

interface RegistrationApi {

    /**
     * This call shares the user/register path with register; only the body type,
     * UserRegistrationCheck versus UserRegistration, tells the two requests apart.
     */
    @Headers("Content-Type: application/json")
    @l_2("user/register")
    suspend fun checkRegistration(@Body registrationCheck: UserRegistrationCheck): RegistrationResult

    @Headers("Content-Type: application/json")
    @l_2("user/register")
    suspend fun register(@Body registration: UserRegistration): RegistrationResult

    /**
     * activateUser and registerPilot are declared to return the response body as a String rather
     * than a RegistrationResult.
     */
    @Headers("Content-Type: application/json")
    @l_2("user/activate")
    suspend fun activateUser(@Body activation: UserActivation): String

    @Headers("Content-Type: application/json")
    @l_2("user/register-pilot")
    suspend fun registerPilot(@Body activationCitizen: UserActivationCitizen): String
}
