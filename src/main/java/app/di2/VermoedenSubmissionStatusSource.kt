/*
 * Exposes the Vermoeden submission state as observable responses.
 */
package app.di2

import androidx.lifecycle.LiveData
import com.gartalor.http.response.Response
import com.gartalor.repo.VermoedenSubmissionState

interface VermoedenSubmissionStatusSource {
    fun getSubmissionState(): LiveData<Response<VermoedenSubmissionState>>
}
