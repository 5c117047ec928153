/*
 * Edit-user step for choosing DaltaTec entries, built on the shared add-DaltaTec base fragment and
 * given its view-model factory by the activity's fragment factory. The preselected entries come
 * from a navigation argument, and picking more opens a search activity through generated
 * directions. The host activity must implement both navigation callback interfaces; the back
 * button is shown whenever the view is created, and the next button only asks the host to navigate
 * back.
 */
package com.gartalor.view.editUser

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import app.graphql.ResourceIds
import app.di.factory.ProviderFactory
import app.registration.ui.ContentCallbacks
import app.registration.ui.NavigationControls
import app.editUser.ActionEditUserDaltaTecFragmentToSearchActivity
import app.editUser.EditUserDaltaTecFragmentArgs
import app.daltatec.AbstractAddDaltaTecFragment
import app.daltatec.UserDaltaTecViewModel
import app.municipality.parseDaltaTec
import com.gartalor.R
import com.gartalor.model.DaltaTec
import com.gartalor.model.args.SearchType

class EditUserDaltaTecFragment(daltaTecVMF: ProviderFactory<UserDaltaTecViewModel>) :
    AbstractAddDaltaTecFragment(daltaTecVMF) {

    private val args: EditUserDaltaTecFragmentArgs by navArgs()
    private lateinit var backNavigator: ContentCallbacks
    private lateinit var backButtonTopListener: NavigationControls

    /**
     * Parses the raw DaltaTec navigation argument into the list the base class starts from.
     */
    override fun getDaltaTec(): List<DaltaTec> = parseDaltaTec(args.daltaTec)

    /**
     * Each call looks the button up again and replaces its click listener, so a click only asks
     * the host to step back.
     */
    override fun getSubmitButton(): Button = requireView().findViewById<Button>(ResourceIds.button_next).apply {
        setOnClickListener { backNavigator.navigateBack() }
    }

    override fun createSearchDirections(
        searchType: SearchType,
        data: String
    ): NavDirections = ActionEditUserDaltaTecFragmentToSearchActivity(
            searchType,
            data
        )

    override fun getItemLayoutId(): Int = R.layout.list_item_reporting_group_choice_on_white_background

    /**
     * Works only while the view exists, since requireView throws before onCreateView and after
     * onDestroyView.
     */
    override fun <T : View> findViewById(id: Int): T = requireView().findViewById(id)

    // Views are looked up on demand, so none are held.
    override fun clearViewReferences() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is cast to both callback interfaces here, so a host that lacks either one fails
        // at attach time rather than later on a click.
        backNavigator = context as? ContentCallbacks
            ?: throw IllegalArgumentException("$context does not implement this interface")
        backButtonTopListener = context as? NavigationControls
            ?: throw IllegalArgumentException("$context does not implement this interface")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class's view is discarded; this fragment inflates its own layout instead.
        super.onCreateView(inflater, container, savedInstanceState)
        backButtonTopListener.showBackButton()
        return inflater.inflate(R.layout.fragment_edit_user_reporting_groups, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
