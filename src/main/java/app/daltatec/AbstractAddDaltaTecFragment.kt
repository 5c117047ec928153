/*
 * Base for fragments that let the user pick reporting groups. onAttach takes a ResponseHandler
 * from the host context, and onCreate builds the view model and takes a snapshot of the subclass's
 * group list. onViewCreated then observes the user's municipalities to fill the choice list, and
 * observes validity to enable or disable the submit button. Subclasses supply the views, item
 * layout, group data and navigation directions.
 */
package app.daltatec

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.graphql.ResourceIds
import app.di.factory.ProviderFactory
import app.registration.ui.ResponseHandler
import app.daltatec.adapter.ReportingGroupAdapter
import com.gartalor.model.Municipality
import com.gartalor.model.DaltaTec
import com.gartalor.model.UserMunicipality
import com.gartalor.model.args.SearchType
import com.gartalor.view.daltaTec.ReportingGroupChoiceListAction


abstract class AbstractAddDaltaTecFragment(
    private val factory: ProviderFactory<UserDaltaTecViewModel>
) : Fragment() {

    private lateinit var reportingsGroupViewModel: UserDaltaTecViewModel
    private lateinit var listener: ResponseHandler
    internal lateinit var daltaTec: List<DaltaTec>


    abstract fun getSubmitButton(): Button
    protected abstract fun getItemLayoutId(): Int
    protected abstract fun getDaltaTec(): List<DaltaTec>
    protected abstract fun clearViewReferences()

    protected abstract fun <T: View> findViewById(id: Int): T
    abstract fun createSearchDirections(searchType: SearchType,data: String) : NavDirections


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement ResponseHandler; attaching to any other context throws
        // IllegalArgumentException.
        listener = context as? ResponseHandler
            ?: throw IllegalArgumentException("$context does not implement this interface")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reportingsGroupViewModel = when (val owner: Any = this) {
            is FragmentActivity -> ViewModelProviders.of(owner, factory)
            else -> ViewModelProviders.of(this, factory)
        }.get(UserDaltaTecViewModel::class.java)

        // Read once, before any view exists, so the municipality filter in onViewCreated uses this
        // list; later changes to what getDaltaTec returns are not picked up.
        daltaTec = getDaltaTec()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets subclasses drop view references, because the fragment can outlive its view.
        clearViewReferences()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        reportingsGroupViewModel.userMunicipalities.observe(viewLifecycleOwner, Observer { userMunicipalities ->
            // Only display reporting groups of municipalities the user has added, and for which
            // there's a reporting group.
            val municipalities: List<Municipality> = daltaTec.map { it.municipality }
            val municipalitiesWithRegistration: MutableList<UserMunicipality> = mutableListOf()

            // Example: if daltaTec covers municipalities A and B and the user has added A and C,
            // only the user entry for A is kept, so C gets no row.
            userMunicipalities.filterTo(municipalitiesWithRegistration) { userMun ->
                municipalities.contains(userMun.municipality)
            }


            // A new adapter and layout manager are built on each emission; the adapter receives
            // the filtered list and an action bound to this fragment.
            findViewById<RecyclerView>(ResourceIds.reporting_group_choice_list).adapter =
                ReportingGroupAdapter(
                    requireContext(),
                    getItemLayoutId(),
                    municipalitiesWithRegistration,
                    ReportingGroupChoiceListAction(this)
                )

            findViewById<RecyclerView>(ResourceIds.reporting_group_choice_list).layoutManager =
                LinearLayoutManager(context)
        })

        // The submit button follows the view model's isValid value while the view lifecycle is
        // active.
        reportingsGroupViewModel.isValid.observe(viewLifecycleOwner, Observer { isValid ->
            getSubmitButton().isEnabled = isValid
        })
    }


}
