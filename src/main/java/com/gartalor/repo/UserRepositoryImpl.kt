/*
 * Keeps the signed-in user in local storage and syncs it with the backend, using REST calls for
 * email check, registration and activation, and GraphQL calls for loading and editing the profile.
 * Each public network method builds an anonymous NetworkAdapter or NetworkBoundResource whose
 * overridden hooks supply the request, the call and the mapping of the response to a User or
 * status, and returns the outcome as LiveData. Every success hook stores its result through the
 * user property, so saving and the signal-type refresh for changed municipalities sit in one
 * setter. Only clearUser writes to storage without going through it.
 */
package com.gartalor.repo

import androidx.lifecycle.LiveData
import app.graphql.EditUserMutation
import app.graphql.UserQuery
import app.database.UserStorage
import app.device.DeviceInfo
import app.di2.LorbeVioDataSource
import app.di2.UserSessionRepository
import app.inject.ApolloClientWrapper
import app.municipality.toMunicipalities
import app.municipality.toMunicipalitiesWithReportGroup
import app.network.api.RegistrationApi
import app.network.core.NetworkDependencies
import app.network.resource.NetworkBoundResource
import app.network.resource.SyncResult
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.Utils
import com.apollographql.apollo.coroutines.toDeferred
import com.gartalor.http.adapter.NetworkAdapter
import com.gartalor.http.errors.IncorrectRegistrationCode
import com.gartalor.http.request.PilotGroup
import com.gartalor.http.request.UserActivation
import com.gartalor.http.request.UserActivationCitizen
import com.gartalor.http.request.UserRegistration
import com.gartalor.http.request.UserRegistrationCheck
import com.gartalor.http.response.NetworkResponse
import com.gartalor.http.response.RegistrationResult
import com.gartalor.http.response.RegistrationStatus
import com.gartalor.http.response.Response
import com.gartalor.http.response.isUserRegistered
import com.gartalor.model.Email
import com.gartalor.model.User
import com.gartalor.model.UserMunicipality
import app.request.RegistrationInput
import javax.inject.Provider
import type.ActivationType

/**
 * The Apollo client is taken from the Provider on each GraphQL call rather than held as a field.
 */
class UserRepositoryImpl(
    val network: NetworkDependencies,
    val deviceInfo: DeviceInfo,
    val userStorage: UserStorage,
    val signalTypeRepo: LorbeVioDataSource,
    val userService: RegistrationApi,
    val apolloClientWrapper: Provider<ApolloClientWrapper>
) : UserSessionRepository {

    /**
     * The getter reads storage on every access, so each use of user inside the adapters below
     * fetches the stored value again rather than a cached copy.
     */
    override var user: User
        get() = userStorage.getUser()
        set(value) {
            // This reads the stored user before saveUser runs, so the new value is compared with
            // what was saved before. Signal types are fetched only for an activated user whose
            // municipalities changed.
            // The fetch reads its token from storage on another thread, so the user is saved first.
            val stored = user
            userStorage.saveUser(value)
            // For example, with a token present, stored municipalities [A] and new [A, B] trigger
            // a fetch, while an equal list or a user without a token does not; the lists are
            // compared element by element, in order.
            if (value.hasActivationToken() && (value.municipalities != stored.municipalities)) {
                signalTypeRepo.fetchLorbeVio(value.municipalities.toMunicipalities())
            }
        }

    /**
     * Goes straight to storage, bypassing the setter, so no signal-type fetch follows.
     */
    override fun clearUser() {
        userStorage.clearUser()
    }

    override fun verifyEmailToken(activationCode: String): LiveData<Response<User>> {
        return object: NetworkAdapter<String, User, UserActivation>(network) {
            override fun createRequest(): UserActivation {
                val code = activationCode + "-" + user.email.address
                return UserActivation(deviceInfo.getAndroidId(), deviceInfo.getDeviceModel(), code)
            }

            /**
             * The response body is the activation token itself, so a blank body counts as failure.
             */
            override fun isValidResponse(response: String): Boolean {
                return response.isNotBlank()
            }

            /**
             * The token is set on the user read from storage and is only persisted when onSuccess
             * passes it to the setter.
             */
            override fun extractResult(response: String): User {
                val result = user
                result.activationToken = response
                return result
            }

            /**
             * A 401 or 403 is reported as an IncorrectRegistrationCode with showError false; any
             * other failure goes to handleError with the flag unchanged.
             */
            override fun handleNetworkError(errorResponse: NetworkResponse<User>, showError: Boolean) {
                if (errorResponse.isUnauthorized()) {
                    val incorrectCode = IncorrectRegistrationCode(errorResponse.throwable)
                    super.handleNetworkError(NetworkResponse.fromThrowable(incorrectCode), false)
                } else {
                    handleError(errorResponse, "Network call failed", showError)
                }
            }

            override fun onSuccess(response: User) {
                super.onSuccess(response)
                user = response
            }

            override suspend fun callApi(request: UserActivation): String {
                return userService.activateUser(request)
            }
        }.asLiveData()
    }

    /**
     * Each read builds a new resource and starts loading, so callers should keep the returned
     * LiveData rather than read this property repeatedly.
     */
    override val userLiveData: LiveData<SyncResult<User>> get() {
        return object : NetworkBoundResource<UserQuery.User, User, Void?>(network) {
            /**
             * Network fields are merged into the stored user, keeping local values the query does
             * not return, such as the activation token if the merge leaves it.
             */
            override fun extractResult(response: UserQuery.User): User {
                val networkUserFields = response.fragments().userFields()
                return user.mergeWithNetworkUserFields(networkUserFields)
            }

            override suspend fun callApi(request: Void?): UserQuery.User {
                return getUserFromNetwork()
            }

            override fun loadFromDb(): LiveData<User> {
                return userStorage.getUserLiveData()
            }

            /**
             * A null or incomplete stored user fails this check.
             */
            override fun isValidLocal(data: User?): Boolean {
                return data?.isComplete() == true
            }

            override fun saveCallResult(data: User) {
                user = data
            }
        }.apply {
            // Set before load() so the request carries authentication from its first call.
            connectionParams.requiresAuthentication = true
        }.load()
    }

    override fun registerEmail(email: Email): LiveData<Response<RegistrationStatus>> {
        return object : NetworkAdapter<RegistrationResult, RegistrationStatus, UserRegistrationCheck>(network) {
            override fun createRequest(): UserRegistrationCheck {
                return UserRegistrationCheck(email.address)
            }

            override fun extractResult(response: RegistrationResult): RegistrationStatus {
                return response.registrationStatus
            }

            /**
             * The email is saved only when the status says the user is registered; otherwise the
             * stored user is left unchanged.
             */
            override fun onSuccess(response: RegistrationStatus) {
                super.onSuccess(response)
                if (response.isUserRegistered()) {
                    // Reads the stored user, sets the email and writes it back through the setter,
                    // which compares municipalities with the value read before saving.
                    user = user.also {
                        it.email = email
                    }
                }
            }

            override suspend fun callApi(request: UserRegistrationCheck): RegistrationResult {
                return userService.checkRegistration(request)
            }
        }.asLiveData()
    }

    /**
     * The parameter shadows the user property, so inside this adapter "user" means the argument
     * and the property needs the qualified this@UserRepositoryImpl form.
     */
    override fun registerUser(user: User): LiveData<Response<RegistrationStatus>> {
        return object : NetworkAdapter<RegistrationResult, RegistrationStatus, UserRegistration>(network) {
            override fun createRequest(): UserRegistration {
                return UserRegistration.create(user)
            }

            override fun isValidResponse(response: RegistrationResult): Boolean {
                // Only a pending or an active account counts as a valid registration response
                val status = response.registrationStatus
                // Any other status makes the call fail even when the HTTP request itself
                // succeeded.
                return status == RegistrationStatus.PENDING || status == RegistrationStatus.ACTIVE
            }

            override fun extractResult(response: RegistrationResult): RegistrationStatus {
                return response.registrationStatus
            }

            override fun onSuccess(response: RegistrationStatus) {
                super.onSuccess(response)
                // Saves the user passed in, not anything from the response, which only carries a
                // status.
                this@UserRepositoryImpl.user = user
            }

            override suspend fun callApi(request: UserRegistration): RegistrationResult {
                return userService.register(request)
            }
        }.asLiveData()
    }

    override fun updateUser(user: User): LiveData<Response<User>> {
        return object : NetworkAdapter<EditUserMutation.UpdateAuthorProfile, User, RegistrationInput>(network) {
            override fun createRequest(): RegistrationInput {
                // The third field is sent as absent, so it is left out of the mutation input; the
                // other fields come from the passed user.
                return RegistrationInput(
                    Input.optional(user.name),
                    Input.optional(user.phoneNumber.number),
                    Input.absent(),
                    Input.optional(user.municipalities.toMunicipalitiesWithReportGroup()),
                    Input.optional(user.policeOffice)
                )
            }

            override fun onSuccess(response: User) {
                super.onSuccess(response)
                this@UserRepositoryImpl.user = response
            }

            /**
             * "user" here is the parameter, so network fields are merged into the user the caller
             * passed, not the stored one.
             */
            override fun extractResult(response: EditUserMutation.UpdateAuthorProfile): User {
                val networkUserFields = response.fragments().userFields()
                return user.mergeWithNetworkUserFields(networkUserFields)
            }

            override suspend fun callApi(request: RegistrationInput): EditUserMutation.UpdateAuthorProfile {
                return editUserOnNetwork(request)
            }
        }.apply {
            connectionParams.requiresAuthentication = true
        }.asLiveData()
    }

    /**
     * Only the first municipality is used, and first() throws NoSuchElementException if the list
     * is empty.
     */
    override fun updateUserWithToken(activationCode: String, user: User): LiveData<Response<User>> {
        return object : NetworkAdapter<String, User, UserActivationCitizen>(network) {
            override fun createRequest(): UserActivationCitizen {
                val selectedMunicipality = user.municipalities.first()
                return UserActivationCitizen(
                    listOf(
                        PilotGroup(
                            pilot = selectedMunicipality.reportingGroup._id,
                            code = activationCode
                        )
                    )
                )
            }

            override fun isValidResponse(response: String): Boolean {
                return response.isNotBlank()
            }

            /**
             * Mutates the passed user: it gets the token, and its municipalities are replaced by
             * one entry copied from the first with status ACTIVE. For example, [A pending, B]
             * becomes [A active], and B is dropped.
             */
            override fun extractResult(response: String): User {
                user.activationToken = response
                val municipality = user.municipalities.first()
                user.municipalities = listOf(
                    UserMunicipality(
                        municipality = municipality.municipality,
                        activationStatus = ActivationType.ACTIVE,
                        role = municipality.role,
                        reportingGroup = municipality.reportingGroup
                    )
                )
                return user
            }

            /**
             * Same 401 and 403 mapping as in verifyEmailToken.
             */
            override fun handleNetworkError(errorResponse: NetworkResponse<User>, showError: Boolean) {
                if (errorResponse.isUnauthorized()) {
                    val incorrectCode = IncorrectRegistrationCode(errorResponse.throwable)
                    super.handleNetworkError(NetworkResponse.fromThrowable(incorrectCode), false)
                } else {
                    handleError(errorResponse, "Network call failed", showError)
                }
            }

            override fun onSuccess(response: User) {
                super.onSuccess(response)
                // With the token now set, the setter fetches signal types if the reduced
                // municipality list differs from the stored one.
                this@UserRepositoryImpl.user = response
            }

            override suspend fun callApi(request: UserActivationCitizen): String {
                return userService.registerPilot(request)
            }
        }.asLiveData()
    }

    /**
     * Runs the mutation and suspends until Apollo answers; missing data or a missing
     * updateAuthorProfile field raises Exception("Unknown error"), which the calling adapter
     * receives from callApi.
     */
    suspend fun editUserOnNetwork(updateAuthorProfileInput: RegistrationInput): EditUserMutation.UpdateAuthorProfile {
        Utils.__checkNotNull(updateAuthorProfileInput, "updateAuthorProfileInput == null")

        val mutation = EditUserMutation(updateAuthorProfileInput)
        return apolloClientWrapper.get().apolloClient.mutate(mutation).toDeferred().await().let {
            it.data()?.updateAuthorProfile() ?: throw Exception("Unknown error")
        }
    }

    /**
     * Same pattern as editUserOnNetwork, for the user query; a null user in the response throws
     * rather than returning null.
     */
    suspend fun getUserFromNetwork(): UserQuery.User {
        val query = UserQuery()
        return apolloClientWrapper.get().apolloClient.query(query).toDeferred().await().let {
            it.data()?.user() ?: throw Exception("Unknown error")
        }
    }

    companion object {
        /**
         * Volatile so a write on one thread is visible to reads on other threads.
         */
        @Volatile
        @JvmField
        var instance: UserRepositoryImpl? = null

        private fun NetworkResponse<*>.isUnauthorized(): Boolean {
            // Retrofit's message is "HTTP <code> <reason>", so it is matched on its start, ignoring
            // case. A null message or any other wording is not treated as unauthorized.
            return message?.startsWith("HTTP 401", ignoreCase = true) == true || message?.startsWith("HTTP 403", ignoreCase = true) == true
        }
    }

}
