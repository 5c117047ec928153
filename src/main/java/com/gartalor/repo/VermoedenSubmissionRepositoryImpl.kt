/*
 * Runs a two-stage report submission and reports its progress through one MediatorLiveData of
 * Response<VermoedenSubmissionState>. getSubmissionState marks the state loading, then either
 * starts a VermoedenSubmissionResource or, when the form already holds a vermoedenId, goes
 * straight to uploadPhotos. uploadPhotos sends the form's photos as one multipart request and,
 * once it completes, calls finishSubmission or publishes an error. With no id or no photos it
 * finishes at once. finishSubmission marks the state SUBMITTED and keeps or clears a citizen's
 * contact details according to the form's remember flag.
 */
package com.gartalor.repo

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.graphql.AddVermoedenMutation
import app.di2.ReportFormState
import app.di2.UserSessionRepository
import app.di2.VermoedenSubmissionObserver
import app.di2.VermoedenSubmissionResource
import app.di2.VermoedenSubmissionStatusSource
import app.network.core.NetworkDependencies
import app.network.api.PhotoApi
import com.gartalor.http.adapter.NetworkAdapter
import com.gartalor.http.response.Response
import com.gartalor.http.response.Status
import com.gartalor.model.Email
import com.gartalor.model.PhoneNumber
import app.util.resizeToMaxByteSize
import app.util.toJpegByteArray
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.toDeferred
import javax.inject.Provider
import kotlin.math.min
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class VermoedenSubmissionRepositoryImpl(
    private val application: Application,
    private val network: NetworkDependencies,
    val editableVermoedenRepo: ReportFormState,
    val userRepo: UserSessionRepository,
    private val apolloClient: Provider<ApolloClient>,
    private val photoService: PhotoApi
) : VermoedenSubmissionStatusSource {
    /**
     * One stream is shared by both stages. Sources are added as stages start, and writes go
     * through setResponse.
     */
    private val stateLiveData = MediatorLiveData<Response<VermoedenSubmissionState>>()

    override fun getSubmissionState(): LiveData<Response<VermoedenSubmissionState>> {
        // Assigning LiveData.value must happen on the main thread, so this method must be called
        // there.
        setResponse(Response.loading(VermoedenSubmissionState.PENDING_VERMOEDEN))

        // Check if we did the Vermoeden submission already
        if (!editableVermoedenRepo.vermoedenId.isBlank()) {
            uploadPhotos(editableVermoedenRepo.vermoedenId)
        } else {
            val submission = VermoedenSubmissionResource(this, network)
            submission.connectionParams.requiresAuthentication = true
            // The resource's results reach this repository through VermoedenSubmissionObserver,
            // which is constructed with this instance.
            stateLiveData.addSource(submission.asLiveData(), VermoedenSubmissionObserver(this))
        }

        return stateLiveData
    }

    fun finishSubmission() {
        setResponse(Response.success(VermoedenSubmissionState.SUBMITTED))
        val user = userRepo.user
        // Each !! throws if that form value is null. Non-citizens and verified users keep their
        // stored details unchanged.
        if (user.isCitizen() && !editableVermoedenRepo.isVerified.value!!) {
            if (editableVermoedenRepo.rememberCitizen.value!!) {
                user.name = editableVermoedenRepo.name.value!!
                user.email = editableVermoedenRepo.email.value!!
                user.phoneNumber = editableVermoedenRepo.phoneNumber.value!!
            } else {
                user.name = ""
                user.email = Email("")
                user.phoneNumber = PhoneNumber("")
            }
            // Reassigning the user hands the changed details back to the session repository.
            userRepo.user = user
        }
    }

    fun uploadPhotos(id: String) {
        // A null photo list throws here. An empty list skips the upload and finishes directly.
        if (!id.isBlank() && editableVermoedenRepo.photos.value!!.size > 0) {
            val upload = object : NetworkAdapter<Unit, Unit, Unit>(network) {
                override suspend fun callApi(request: Unit): Unit {
                    val multipartBuilder = MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                    multipartBuilder.addFormDataPart("ownerSecret", null, editableVermoedenRepo.ownerSecret.toByteArray(Charsets.UTF_8).toRequestBody(null))
                    editableVermoedenRepo.photos.value?.forEachIndexed { i, uri ->
                        // Share the total upload size over all photos, capped per photo
                        val maxImageByteSize = min(14680064, 15728640 / editableVermoedenRepo.photos.value!!.size)
                        val bitmap = uri.loadBitmap(application)
                        // If the bitmap cannot be loaded or resized, this throws and aborts the
                        // whole upload.
                        val resized = (if (bitmap != null) resizeToMaxByteSize(application, bitmap, maxImageByteSize, 95) else null)
                            ?: throw NullPointerException("Could not create bitmap from uri")
                        multipartBuilder.addFormDataPart("photos", "photo$i.jpg", resized.toJpegByteArray().toRequestBody("image/jpeg".toMediaType()))
                    }
                    val authHeader = "JWT ${userRepo.user.activationToken}"
                    photoService.uploadPhoto(authHeader, id, multipartBuilder.build())
                    return Unit
                }

                // Any call that returns counts as valid, so failures can only come from exceptions
                // thrown in callApi.
                override fun isValidResponse(networkResponse: Unit): Boolean {
                    return true
                }
            }.asLiveData()
            // The upload's outcome is the submission's status, set on the main thread.
            stateLiveData.addSource(upload) {
                // The source is dropped once the result is final. Calling getSubmissionState again
                // adds fresh sources.
                if (it.status != Status.LOADING) stateLiveData.removeSource(upload)
                if (it.status == Status.SUCCESS) finishSubmission()
                if (it.status == Status.ERROR) setResponse(Response.errorWithDifferentDataType(it))
            }
        } else {
            finishSubmission()
        }
    }

    suspend fun submitVermoeden(mutation: AddVermoedenMutation): AddVermoedenMutation.AddWithVerification {
        val response = apolloClient.get().mutate(mutation).toDeferred().await()
        // Returns the payload when present. Otherwise it throws with the first GraphQL error
        // message or a fallback text.
        response.data?.addWithVerification?.let { return it }
        val message = response.errors?.get(0)?.message ?: "Unknown GraphQl error"
        throw Exception(message)
    }

    fun setResponse(newResponse: Response<VermoedenSubmissionState>) {
        // Skips writes equal to the current value, so observers are not re-notified with the same
        // response.
        if (stateLiveData.value != newResponse) {
            stateLiveData.value = newResponse
        }
    }
}
