package app.selrenor

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.gartalor.view.selreNor.SelreNorBasicInfoEditFragment
import org.joda.time.DateTime

/**
 * The date values come from SelreNorDateSetListener, so month is already one-based. A month
 * outside 1..12 makes DateTime throw.
 */
class SelreNorTimeSetListener(
  private val fragment: SelreNorBasicInfoEditFragment,
  private val year: Int,
  private val month: Int,
  private val dayOfMonth: Int
) : TimePickerDialog.OnTimeSetListener {
  override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
    // Seconds and millis are zero, and the default time zone applies.
    fragment.selreNorViewModel.selreNorRepo.reportDateTime.value =
      DateTime(
        year,
        month,
        dayOfMonth,
        hourOfDay,
        minute
      )
  }
}
