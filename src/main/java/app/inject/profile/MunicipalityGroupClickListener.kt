/*
 * On click, opens search in single-municipality mode, passing the municipality list as a JSON
 * string.
 */
package app.inject.profile

import android.view.View
import com.gartalor.model.Municipality
import com.gartalor.model.args.SearchType
import com.gartalor.view.registration.RegistrationMunicipalityReportingGroupFragment
import app.util.toJsonString

class MunicipalityGroupClickListener(
    private val fragment:
        RegistrationMunicipalityReportingGroupFragment,
    private val pilotGroupsMunicipalities: List<Municipality>
) : View.OnClickListener {

    /**
     * Serialization happens on each click, so the string reflects the list's contents at click
     * time.
     */
    override fun onClick(view: View) {
        fragment.navigateToSearch(
            SearchType.SINGLE_MUNICIPALITY,
            pilotGroupsMunicipalities.toJsonString()
        )
    }
}
