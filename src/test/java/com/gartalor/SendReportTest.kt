/*
 * Drives the report flow from start to finish under Robolectric. fillReport walks
 * SelreNorActivity's basic-info and photo pages to the summary. Each test then presses the
 * summary's next button and follows into FinalizeVermoedenActivity, whose status text wait and
 * status poll for. The sent report is read back from AppDriver.backend through reportsOf, and the
 * remembered contact details are read from AppDriver.storedUser. The backend's unavailable paths
 * are state shared across steps: setUnavailable must be called before the press that starts a
 * send, and each call replaces the previous list.
 */
package com.gartalor

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import com.gartalor.ReportDriver.onPage
import com.gartalor.model.Email
import com.gartalor.model.PhoneNumber
import com.gartalor.view.custom.PhotoContainer
import com.gartalor.view.finalizevermoeden.FinalizeVermoedenActivity
import com.gartalor.view.home.HomeActivity
import com.gartalor.view.selreNor.SelreNorActivity
import com.gartalor.view.selreNor.SelreNorBasicInfoEditFragment
import com.gartalor.view.selreNor.SelreNorPhotoFragment
import com.gartalor.view.selreNor.SelreNorSummaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SendReportTest {
    /** A citizen's first page, with the contact details and the choice to remember them; then photos and the summary. */
    private fun fillReport(report: SelreNorActivity, photos: Int, remember: Boolean) {
        // Every lookup through form goes to the basic-info fragment's page, and the caller's T
        // fixes the view type.
        fun <T : View> form(id: Int): T = report.onPage<SelreNorBasicInfoEditFragment, T>(id)
        report.findViewById<Button>(R.id.overlay_primary_button).performClick()
        AppDriver.settle(300)
        (form<ViewGroup>(R.id.signal_types_list).getChildAt(0) as RadioButton).performClick()
        form<EditText>(R.id.address).setText("Kade")
        // House number 7 and addition a are expected to reach the backend joined as streetNumber
        // 7a.
        form<EditText>(R.id.house_number).setText("7")
        form<EditText>(R.id.house_addition).setText("a")
        form<EditText>(R.id.city).setText("Voorbeeldstad")
        // Ticking this box is what the first test expects to arrive as estimatedLocation true.
        form<CheckBox>(R.id.address_checkbox).performClick()
        form<EditText>(R.id.date_picker).performClick()
        // These five numbers match the DateTime the first test builds its submissionDate from: a
        // local time in the default zone, written as an ISO date-time in UTC.
        ReportDriver.pickDateTime(2024, 2, 10, 8, 15)
        form<CheckBox>(R.id.frequency_checkbox).performClick()
        // Ticking frequency and then choosing daily is expected to arrive as
        // timeBetweenIncidentsInHours 24.
        form<RadioButton>(R.id.daily).performClick()
        form<EditText>(R.id.description).setText("Elke ochtend een busje")
        // A progress of 70 is expected to arrive as certainty CONCREET.
        form<SeekBar>(R.id.certainty_bar).progress = 70
        form<EditText>(R.id.name).setText("Bea Burger")
        form<EditText>(R.id.email).setText("bea@example.org")
        form<EditText>(R.id.phone).setText("0611122233")
        // The box is clicked only when its state differs from remember, so it ends checked exactly
        // when remember is true, whatever state the page opened with.
        if (form<CheckBox>(R.id.save_my_info_checkbox).isChecked != remember) form<CheckBox>(R.id.save_my_info_checkbox).performClick()
        form<Button>(R.id.next_create_vermoeden).performClick()
        AppDriver.settle(300)
        val container = report.onPage<SelreNorPhotoFragment, PhotoContainer>(R.id.photos_list)
        for (i in 1..photos) {
            // childCount is read again each round, so each click goes to whatever child is last
            // after the previous photo was answered. With photos = 0 the loop is skipped.
            container.getChildAt(container.childCount - 1).performClick()
            ReportDriver.answerPicker(report, ReportDriver.photo("photo$i"))
        }
        report.onPage<SelreNorPhotoFragment, Button>(R.id.button_go_to_summary).performClick()
        AppDriver.settle(500)
    }

    /** Runs the main looper with its clock going, for the screens' delays and countdowns. */
    private fun wait(until: () -> Boolean): Boolean {
        // Each check first moves the main looper 100 ms forward and then evaluates until. The
        // Boolean from settle is returned so that callers can assert the condition was met.
        return AppDriver.settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); until() }
    }

    /**
     * Gives null until the primary button also exists, so waiting for a non-null status waits for
     * both views to be present.
     */
    private fun status(finalize: FinalizeVermoedenActivity) =
        finalize.findViewById<TextView>(R.id.loading_status_text)?.takeIf { finalize.findViewById<View>(R.id.primary_button) != null }?.text?.toString()

    /**
     * Reports are matched by the id of the token's user, so reports that other users have in the
     * backend are ignored.
     */
    private fun reportsOf(token: String?) =
        AppDriver.backend.reports().filter { it.userId == AppDriver.backend.userForToken(token).id }

    @Test
    fun citizenSendsTheReportWithItsPhotosAndIsThankedThenTakenHome() {
        val user = AppDriver.activatedCitizen()
        val report = ReportDriver.open()
        fillReport(report, photos = 2, remember = true)
        report.onPage<SelreNorSummaryFragment, Button>(R.id.button_next).performClick()
        val finalize = AppDriver.follow(report, FinalizeVermoedenActivity::class.java)
        wait { status(finalize) != null }

        // The stand-in holds the report with the form's values, the contact details and the photos.
        val sent = reportsOf(user.activationToken).single()
        // submissionDate is the picked local time converted to UTC. The district repeats the city,
        // and the department is empty.
        assertEquals(mapOf("type" to "Overlast", "certainty" to "CONCREET", "city" to "Voorbeeldstad", "streetName" to "Kade",
            "streetNumber" to "7a", "estimatedLocation" to true, "timeBetweenIncidentsInHours" to 24,
            "submissionDate" to DateTime(2024, 2, 10, 8, 15).withZone(DateTimeZone.UTC).toString(ISODateTimeFormat.dateTime()),
            "description" to "Elke ochtend een busje", "department" to "", "district" to "Voorbeeldstad", "feedbackRequested" to true),
            sent.input)
        assertEquals(mapOf("name" to "Bea Burger", "email" to "bea@example.org", "phone" to "0611122233"), sent.author)
        // Because contact details were given, the report is not anonymous. Both picked photos
        // arrive, each as JPEG.
        assertEquals(false, sent.anonymous)
        assertEquals(listOf("image/jpeg", "image/jpeg"), sent.photos.map { it.contentType })
        // The citizen chose to have the contact details remembered.
        AppDriver.storedUser()!!.let { assertEquals(listOf("Bea Burger", "bea@example.org", "0611122233"), listOf(it.name, it.email.address, it.phoneNumber.number)) }

        // Thanks, and a countdown to Home.
        assertEquals(listOf("Je melding is verstuurd.", "Bedankt!", "Terug naar het startscherm", "6"), AppDriver.texts(finalize).drop(1))
        // Drains the activities started so far, so the checks below see only what the countdown
        // starts.
        while (shadowOf(finalize).nextStartedActivity != null) continue
        // The countdown showed 6 when the texts were read. So 5 seconds of looper time start
        // nothing, and 2 more seconds, 7 in all, start Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(null, shadowOf(finalize).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(HomeActivity::class.java.name, shadowOf(finalize).nextStartedActivity.component!!.className)
    }

    @Test
    fun failedSendSaysNotSentAndSendingAgainRepeatsOnlyWhatIsLeft() {
        // The user is stored with contact details already filled in, so the empty details checked
        // at the end come from choosing not to remember them.
        val user = AppDriver.storeUser(AppDriver.activatedCitizen().apply {
            name = "Bea Burger"; email = Email("bea@example.org"); phoneNumber = PhoneNumber("0611122233")
        })
        val report = ReportDriver.open()
        fillReport(report, photos = 1, remember = false)
        // The overlay's button is pressed only if the overlay has one. The primary button must
        // carry the retry label before it is pressed.
        val sendAgain = { finalize: FinalizeVermoedenActivity ->
            finalize.findViewById<View>(R.id.full_screen_overlay_container).findViewById<Button>(R.id.overlay_primary_button)?.performClick()
            finalize.findViewById<Button>(R.id.primary_button).also { assertEquals("Opnieuw versturen", it.text.toString()) }.performClick()
            // The retry runs in the sending screen, which stays.
            assertFalse(finalize.isFinishing)
        }

        // The report itself is refused: nothing is held.
        AppDriver.backend.setUnavailable("graphql/")
        // With graphql/ answered with HTTP 503, the report itself cannot be created.
        report.onPage<SelreNorSummaryFragment, Button>(R.id.button_next).performClick()
        val finalize = AppDriver.follow(report, FinalizeVermoedenActivity::class.java)
        // The assertTrue fails the test if no status appears within settle's tries.
        assertTrue(wait { status(finalize) != null })
        assertEquals("Je melding is niet verstuurd.", status(finalize))
        assertTrue(finalize.findViewById<View>(R.id.primary_button).isShown)
        assertEquals(false, finalize.findViewById<View>(R.id.loading_status_thanks).isShown)
        assertEquals(listOf<Any>(), reportsOf(user.activationToken))

        // Sent again: the report is made, but its photos are refused.
        AppDriver.backend.setUnavailable("vermoeden/")
        // Now only paths under vermoeden/, the photo upload, are refused, so GraphQL creates the
        // report and its photo is turned away.
        sendAgain(finalize)
        // Both outcomes are waited for: the failure status and the report held by the backend.
        assertTrue(wait { status(finalize) == "Je melding is niet verstuurd." && reportsOf(user.activationToken).isNotEmpty() })
        assertEquals(0, reportsOf(user.activationToken).single().photos.size)

        // Sent again: only the photos go, to the same report.
        AppDriver.backend.setUnavailable()
        // With every path served again, the retry must add the photo to the existing report, and
        // single() fails if a second report was made.
        sendAgain(finalize)
        assertTrue(wait { status(finalize) == "Je melding is verstuurd." })
        assertEquals(1, reportsOf(user.activationToken).single().photos.size)
        // The citizen chose not to have the contact details remembered.
        AppDriver.storedUser()!!.let { assertEquals(listOf("", "", ""), listOf(it.name, it.email.address, it.phoneNumber.number)) }

        // Tapping goes home at once.
        finalize.findViewById<View>(R.id.back_to_home_container).performClick()
        // No looper time is advanced before this check, so Home is started by the tap itself, not
        // by the countdown.
        assertEquals(HomeActivity::class.java.name, shadowOf(finalize).nextStartedActivity.component!!.className)
    }
}
