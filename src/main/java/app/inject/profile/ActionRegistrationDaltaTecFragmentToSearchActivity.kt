/*
 * Navigation directions from the reporting-group registration screen to search, carrying a search
 * type and a data string in the argument bundle.
 */
package app.inject.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartalor.R
import com.gartalor.model.args.SearchType
import java.io.Serializable

data class ActionRegistrationDaltaTecFragmentToSearchActivity(
    val searchType: SearchType,
    val data: String
) : NavDirections {
    /**
     * Defaults to municipality search with an empty JSON array as data.
     */
    constructor() : this(SearchType.MUNICIPALITIES, "[]")

    override fun getActionId(): Int = R.id.action_registrationDaltaTecFragment_to_searchActivity

    override fun getArguments(): Bundle {
        val __result = Bundle()
        // SearchType is stored as Parcelable if it implements that, otherwise as Serializable; if
        // it implements neither, the key is left out.
        if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
            __result.putParcelable("searchType", this.searchType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
            __result.putSerializable("searchType", this.searchType as Serializable)
        }
        __result.putString("data", this.data)
        return __result
    }
}
