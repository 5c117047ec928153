/*
 * Navigation action to the search screen that carries a search type and a data string, both
 * defaulted, so ActionEditUserDaltaTecFragmentToSearchActivity() passes SINGLE_MUNICIPALITY and
 * "[]".
 */
package app.editUser

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartalor.R
import com.gartalor.model.args.SearchType
import java.io.Serializable

data class ActionEditUserDaltaTecFragmentToSearchActivity(
  val searchType: SearchType = SearchType.SINGLE_MUNICIPALITY,
  val `data`: String = "[]"
) : NavDirections {
  override fun getActionId(): Int = R.id.action_editUserDaltaTecFragment_to_searchActivity

  @Suppress("CAST_NEVER_SUCCEEDS")
  override fun getArguments(): Bundle {
    val result = Bundle()
    // Checks at runtime how SearchType can be stored; if it is neither Parcelable nor
    // Serializable, the searchType key is left out of the bundle.
    if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
      result.putParcelable("searchType", this.searchType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
      result.putSerializable("searchType", this.searchType as Serializable)
    }
    result.putString("data", this.`data`)
    return result
  }
}
