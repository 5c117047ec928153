/*
 * Passes the municipality captured at construction to the adapter's onChoice callback when the
 * bound view is clicked.
 */
package app.daltatec.adapter

import android.view.View
import com.gartalor.model.UserMunicipality

class ChoiceClickListener(
    private val adapter: ReportingGroupAdapter,
    private val municipality: UserMunicipality
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onChoice(municipality)
    }

}
