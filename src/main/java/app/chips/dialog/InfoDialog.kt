/*
 * Builds a dialog whose title and body come from two string resource ids, resolved when onCreate
 * builds the view.
 */
package app.chips.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import com.gartalor.R

class InfoDialog (
    activity: Activity,
    private val titleRes:Int,
    private val textRes: Int

) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before setContentView, since Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_info)

        val title = findViewById<TextView>(R.id.info_dialog_title)
        title.text = context.getString(titleRes)

        val text = findViewById<TextView>(R.id.info_dialog_text)
        text.text = context.getString(textRes)

        // Clears the default window background so only the layout's own drawing shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
