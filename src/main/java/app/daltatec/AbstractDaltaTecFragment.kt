/*
 * Base for fragments that load reporting groups for a set of municipalities. onAttach requires the
 * host to be both a ResponseHandler and a ContentCallbacks, and onCreate creates the view model.
 * loadDaltaTec observes the repository fetch: loading shows progress on the overlay, and an error
 * shows a notification with retry and cancel buttons. On success, municipalities with a single
 * group get it assigned directly and the rest go to showDaltaTec. loadDaltaTec reads the view
 * model, so onCreate must have run first.
 */
package app.daltatec

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.di.factory.ProviderFactory
import app.registration.ui.ContentCallbacks
import app.registration.ui.ResponseHandler
import com.gartalor.R
import com.gartalor.model.Municipality
import com.gartalor.model.DaltaTec
import com.gartalor.http.response.Status
import com.gartalor.view.custom.overlay.OverlayNotification
import unnamed.OverlayButtonListener

abstract class AbstractDaltaTecFragment(
    private val factory: ProviderFactory<UserDaltaTecViewModel>
) : Fragment() {

    internal lateinit var backNavigator: ContentCallbacks
    internal lateinit var reportingsGroupViewModel: UserDaltaTecViewModel
    internal lateinit var fullScreenOverlay: ResponseHandler

    abstract fun clearViewReferences()
    abstract fun showDaltaTec(daltaTec: List<DaltaTec>)

    open fun onDaltaTecReady() {}

    override fun onDestroyView() {
        super.onDestroyView()

        clearViewReferences()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fullScreenOverlay = context as? ResponseHandler ?:
        throw IllegalArgumentException("$context does not implement this interface")

        // The two interfaces are checked separately, so a host that lacks either one makes attach
        // throw IllegalArgumentException.
        backNavigator = context as? ContentCallbacks ?:
        throw IllegalArgumentException("$context does not implement this interface")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        reportingsGroupViewModel = when (val owner: Any = this) {
            is FragmentActivity -> ViewModelProviders.of(owner, factory)
            else -> ViewModelProviders.of(this, factory)
        }.get(UserDaltaTecViewModel::class.java)

    }

    fun getFullScreenOverlay(): ResponseHandler = fullScreenOverlay

    fun loadDaltaTec(forMunicipalities: List<Municipality>) {
        // The user type must already be set in the repository; a null value makes the !! throw
        // before any fetch starts.
        val userType = reportingsGroupViewModel.editableUserRepo.getUserType().value!!

        // Each call fetches a new LiveData and registers a new observer on it, with the fragment
        // itself as lifecycle owner.
        reportingsGroupViewModel.daltaTecRepository.fetchDaltaTec(forMunicipalities, userType).observe(this, Observer { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    (response.data!! as List<DaltaTec?>).map { it!! }
                            .also { daltaTec ->
                                getFullScreenOverlay().showRetry()
                                // A municipality with exactly one reporting group gets that group
                                // assigned directly; the rest is passed on for the UI to display.
                                val remainingDaltaTec = ArrayList<DaltaTec>()
                                // Example: A with groups [g1] and B with [g2, g3] gives A the
                                // group g1 in the repository, and showDaltaTec receives only B; a
                                // municipality with zero groups is not assigned and is passed on.
                                for (group in daltaTec) {
                                    if (group.groups.size == 1) {
                                        reportingsGroupViewModel.editableUserRepo.setReportingGroupForMunicipality(
                                                group.groups[0],
                                                group.municipality
                                        )
                                        continue
                                    }
                                    remainingDaltaTec.add(group)
                                }
                                showDaltaTec(remainingDaltaTec)
                            }
                }
                Status.ERROR -> {
                    // The message joins the localized loading-error text and the response's own
                    // message, with a blank line between them.
                    OverlayNotification(
                            requireContext(),
                            message = ("${
                            getString(
                                    R.string.error_message_loading_reporting_groups
                            )
                            }\n\n${response.message}")
                    ).apply {
                        primaryButtonText = getString(R.string.retry)
                        // The retry listener is built with the fragment and the same municipality
                        // list; the cancel listener below is built with the fragment and this
                        // notification.
                        primaryButtonClick = OverlayButtonListener(
                                0,
                                this@AbstractDaltaTecFragment,
                                forMunicipalities
                        )
                        secondaryButtonText = getString(R.string.cancel)
                        secondaryButtonClick = OverlayButtonListener(
                                1,
                                this@AbstractDaltaTecFragment,
                                this
                        )

                        isCancelable = false

                    }.also { notification ->
                        getFullScreenOverlay().handleNotification(
                                response,
                                notification
                        )
                    }
                }
                Status.LOADING -> getFullScreenOverlay().showProgress()
            }
        })
    }
}
