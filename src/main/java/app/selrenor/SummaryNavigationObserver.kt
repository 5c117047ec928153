/*
 * When the observed flag changes, stores receiveFeedback from the feedback checkbox and the flag,
 * then opens FinalizeVermoedenActivity.
 */
package app.selrenor

import android.content.Intent
import android.widget.CheckBox
import androidx.lifecycle.Observer
import app.graphql.ResourceIds
import com.gartalor.view.selreNor.SelreNorSummaryFragment
import com.gartalor.view.finalizevermoeden.FinalizeVermoedenActivity

class SummaryNavigationObserver(private val fragment: SelreNorSummaryFragment) : Observer<Boolean> {
  override fun onChanged(t: Boolean?) {
    fragment.apply {
      selreNorViewModel.apply {
        val isChecked =
          (getChildView(ResourceIds.feedback_checkbox) as CheckBox).isChecked
        // The value is true only when the box is checked and the flag is false. For example,
        // checked with t=false gives true, and any t=true gives false. A null flag throws.
        selreNorRepo.receiveFeedback.value = isChecked && !t!!
        startActivity(
          Intent(
            context,
            FinalizeVermoedenActivity::class.java
          )
        )
      }
    }
  }
}
