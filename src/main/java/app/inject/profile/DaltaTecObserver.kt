/*
 * Reacts to the reporting group chosen for the user's municipality. A non-null group shows the
 * choice field and subtitle and makes the field open search for that group, while null hides both.
 */
package app.inject.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import app.graphql.ResourceIds
import com.gartalor.model.DaltaTec
import com.gartalor.view.registration.RegistrationMunicipalityReportingGroupFragment

class DaltaTecObserver(
    val fragment:
        RegistrationMunicipalityReportingGroupFragment
) : Observer<DaltaTec> {

    override fun onChanged(daltaTec: DaltaTec?) {
        if (daltaTec != null) {
            // requireView throws if the fragment has no view, so this observer must only receive
            // values while the view exists.
            fragment.requireView()
                .findViewById<EditText>(ResourceIds.reporting_group_choice_list).visibility =
                View.VISIBLE

            fragment.requireView()
                .findViewById<TextView>(ResourceIds.registration_subtitle2).visibility =
                View.VISIBLE

            // The listener keeps this observer so that it can reach the fragment when clicked.
            fragment.requireView()
                .findViewById<EditText>(ResourceIds.reporting_group_choice_list)
                .setOnClickListener(
                    ReportingGroupClickListener(
                        this,
                        daltaTec
                    )
                )
        } else {
            fragment.requireView()
                .findViewById<TextView>(ResourceIds.registration_subtitle2).visibility =
                View.GONE

            fragment.requireView()
                .findViewById<EditText>(ResourceIds.reporting_group_choice_list).visibility =
                View.GONE
        }
    }
}
