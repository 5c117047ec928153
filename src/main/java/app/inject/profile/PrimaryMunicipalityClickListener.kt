/*
 * Opens the municipality search in primary-municipality mode on each click, passing the list given
 * at construction as a JSON string.
 */
package app.inject.profile

import android.view.View
import com.gartalor.model.Municipality
import com.gartalor.model.args.SearchType
import com.gartalor.view.registration.RegistrationMunicipalitiesFragment
import app.util.toJsonString

class PrimaryMunicipalityClickListener(
    private val fragment: RegistrationMunicipalitiesFragment,
    private val municipalities: List<Municipality>
) : View.OnClickListener {

    /**
     * The clicked view is not used, so the same search opens whichever view triggered the click.
     */
    override fun onClick(view: View?) {
        fragment.navigateToSearch(
            SearchType.PRIMARY_MUNICIPALITY,
            municipalities.toJsonString()
        )
    }
}
