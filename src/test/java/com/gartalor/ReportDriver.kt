package com.gartalor

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import com.gartalor.view.home.HomeActivity
import com.gartalor.view.selreNor.SelreNorActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageDecoder
import java.io.ByteArrayOutputStream
import java.io.File

/** Steps of the report screens shared by their tests. */
object ReportDriver {
    /** Starts the app for the stored user and opens the report screen from Home's report button. */
    fun open(): SelreNorActivity {
        val home = AppDriver.follow(AppDriver.launch(), HomeActivity::class.java)
        AppDriver.settle { home.findViewById<Button>(R.id.report_vermoeden)?.isShown == true }
        home.findViewById<Button>(R.id.report_vermoeden).performClick()
        return AppDriver.follow(home, SelreNorActivity::class.java).also { AppDriver.settle(500) }
    }

    /** A view of the pager page shown by the given fragment type. */
    inline fun <reified F : Fragment, T : View> SelreNorActivity.onPage(id: Int): T =
        supportFragmentManager.fragments.filterIsInstance<F>().single().requireView().findViewById(id)

    /** Answers the date dialog and then the time dialog the date field opens. */
    fun pickDateTime(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(year, month - 1, day)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        AppDriver.settle(200)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(hour, minute)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        AppDriver.settle(200)
    }

    /**
     * A small image file as a gallery would hand it over. It is written and read back here, on the
     * main thread, so the native graphics runtime sets itself up there rather than on the app's
     * IO threads.
     */
    fun photo(name: String, color: Int = Color.rgb(200, 80, 40)): Uri {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "$name.png")
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(file)).compress(Bitmap.CompressFormat.JPEG, 90, ByteArrayOutputStream())
        return Uri.fromFile(file)
    }

    /** Answers the system image picker the activity started last with the given image. */
    fun answerPicker(activity: Activity, uri: Uri) {
        val started = shadowOf(activity).nextStartedActivityForResult
            ?: throw AssertionError("no image picker started")
        check(started.intent.action == Intent.ACTION_GET_CONTENT) { "not a picker: ${started.intent}" }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        AppDriver.settle(300)
    }
}
