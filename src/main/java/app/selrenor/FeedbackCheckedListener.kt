/*
 * Whenever the watched button is checked or unchecked, copies that state into the report form's
 * receiveFeedback value, reached through the summary fragment's view model.
 */
package app.selrenor

import android.widget.CompoundButton
import com.gartalor.view.selreNor.SelreNorSummaryFragment

class FeedbackCheckedListener(private val owner: SelreNorSummaryFragment) :
  CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(
    buttonView: CompoundButton?,
    isChecked: Boolean
  ) {
    owner.selreNorViewModel.selreNorRepo.receiveFeedback.value = isChecked
  }
}
