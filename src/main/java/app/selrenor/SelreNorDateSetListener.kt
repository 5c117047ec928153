/*
 * First half of a two-step picker. Once a date is chosen, it opens a 24-hour TimePickerDialog
 * preset to the fragment's current hour and minute. It then passes the date on to
 * SelreNorTimeSetListener, which builds the final DateTime.
 */
package app.selrenor

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.DatePicker
import com.gartalor.view.selreNor.SelreNorBasicInfoEditFragment

class SelreNorDateSetListener(
  private val fragment: SelreNorBasicInfoEditFragment
): DatePickerDialog.OnDateSetListener {
  override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
    fragment.run {
      // the picker's month is zero-based, DateTime expects one-based
      TimePickerDialog(
        requireContext(),
        SelreNorTimeSetListener(this, year, month + 1, dayOfMonth),
        dateTime.hourOfDay,
        dateTime.minuteOfHour,
        true
      ).show()
    }
  }
}
