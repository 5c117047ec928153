/*
 * Reacts to a submission response. On success it starts the photo upload with the new record's id,
 * on error it republishes the error on the repository, and it ignores any other status.
 */
package app.di2

import androidx.lifecycle.Observer
import app.graphql.AddVermoedenMutation
import com.gartalor.http.response.Response
import com.gartalor.http.response.Status
import com.gartalor.repo.VermoedenSubmissionRepositoryImpl

class VermoedenSubmissionObserver<T>(private val repository: VermoedenSubmissionRepositoryImpl) :
    Observer<T> {
    override fun onChanged(response: T) {
        (response as Response<*>).let {
            when (it.status) {
                // A success response must carry an AddWithVerification in its data.
                Status.SUCCESS -> repository.uploadPhotos(id = (it.data!! as AddVermoedenMutation.AddWithVerification)._id())
                Status.ERROR -> repository.setResponse(Response.errorWithDifferentDataType(it))
                else -> {}
            }
        }
    }
}
