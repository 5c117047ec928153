/*
 * Submits the edited Vermoeden as a mutation built from the current draft and the current user. A
 * reply is accepted only when both its id and its owner secret are non-blank, and both are then
 * stored back on the draft repository.
 */
package app.di2

import app.graphql.AddVermoedenMutation
import app.network.core.NetworkDependencies
import com.gartalor.http.adapter.NetworkAdapter
import com.gartalor.repo.VermoedenSubmissionRepositoryImpl

class VermoedenSubmissionResource(
    private val repository: VermoedenSubmissionRepositoryImpl,
    dependencies: NetworkDependencies
) : NetworkAdapter<AddVermoedenMutation.AddWithVerification, AddVermoedenMutation.AddWithVerification, AddVermoedenMutation>(
    dependencies
) {
    override fun createRequest(): AddVermoedenMutation =
        repository.editableVermoedenRepo.buildMutation(repository.userRepo.user)

    override suspend fun callApi(request: AddVermoedenMutation) =
        repository.submitVermoeden(request!!)

    override fun isValidResponse(networkResponse: AddVermoedenMutation.AddWithVerification): Boolean =
        networkResponse._id().isNotBlank() && networkResponse.ownerSecret().isNotBlank()

    override fun onSuccess(data: AddVermoedenMutation.AddWithVerification) {
        // The base handling runs before the id and secret are written to the draft repository.
        super.onSuccess(data)
        repository.editableVermoedenRepo.vermoedenId = data._id()
        repository.editableVermoedenRepo.ownerSecret = data.ownerSecret()
    }
}
