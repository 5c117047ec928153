package app.inject.profile

import android.view.View
import app.municipality.DaltaTecListType
import com.google.gson.Gson
import com.gartalor.model.DaltaTec
import com.gartalor.model.args.SearchType

class ReportingGroupClickListener(
    private val holder: DaltaTecObserver,
    private val daltaTec: DaltaTec
) : View.OnClickListener {

    /**
     * Serialized with Gson using the type from DaltaTecListType, so the search screen
     * receives the groups as one string argument.
     */
    override fun onClick(view: View) {
        holder.fragment.navigateToSearch(
            SearchType.PILOT_GROUP,
            Gson().toJson(daltaTec, DaltaTecListType().type)
        )
    }
}
