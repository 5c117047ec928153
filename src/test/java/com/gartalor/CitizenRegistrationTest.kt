/*
 * Walks a new user through citizen sign-up under Robolectric and checks the outcome on screen, in
 * local storage and in the test backend. The path runs from Home through the registration screen's
 * user type, municipality and pilot-group choices to the four-box code entry. openCodeEntry drives
 * the screens in order and returns the finalization activity. enterCode types a code and waits for
 * the loading screen's primary button, which appears once an outcome is shown. Lookups go through
 * shown and find, which ignore hidden views, so every wait polls for visibility rather than for
 * mere existence.
 */
package com.gartalor

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.gartalor.view.home.HomeActivity
import com.gartalor.view.registration.RegistrationActivity
import com.gartalor.view.registrationfinalization.RegistrationFinalizationCitizenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A citizen picks a municipality and its pilot group, then activates with the pilot code. */
@RunWith(RobolectricTestRunner::class)
class CitizenRegistrationTest {
    /**
     * The code boxes in entry order. enterCode writes character i into box i, so codes used here
     * have at most four characters; a fifth would throw IndexOutOfBoundsException.
     */
    private val codeBoxes = listOf(R.id.codeInputCitizen1, R.id.codeInputCitizen2, R.id.codeInputCitizen3, R.id.codeInputCitizen4)

    /**
     * Null unless the view exists and isShown is true, which needs the view and all its ancestors
     * visible and attached. The callers' !! then fails at once on a hidden view.
     */
    private fun <T : View> Activity.shown(id: Int): T? = findViewById<T>(id)?.takeIf { it.isShown }

    private fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** The shown text view (not a field) whose text is the given one. */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        // Hidden subtrees are pruned above, so items in hidden lists never match. EditText extends
        // TextView and is excluded, so a field whose typed text equals the item is not mistaken
        // for the item.
        view is TextView && view !is EditText && view.text.toString() == text -> view
        // Children are tried in order and the first match wins, so with duplicate texts the one
        // earliest in the tree is returned.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the field that opens a search, then the item with the given text in the search screen. */
    private fun pick(from: Activity, field: Int, item: String) {
        AppDriver.settle(5000) { from.shown<EditText>(field) != null }
        from.shown<EditText>(field)!!.performClick()
        val search = AppDriver.next(from)!!
        AppDriver.settle(5000) { find(search.window.decorView, item) != null }
        find(search.window.decorView, item)!!.performClick()
        AppDriver.settle(1000)
    }

    /** Runs the main looper with the clock moving, for the loading screen's delayed navigation. */
    private fun settleWithClock(until: () -> Boolean) =
        AppDriver.settle(15000) { shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); until() }

    /** From the app's start as a new user: create account, citizen, municipality and pilot group, next. */
    private fun openCodeEntry(municipality: String, pilotGroup: String, before: Pair<String, String>? = null): Activity {
        val home = AppDriver.follow(AppDriver.launch(), HomeActivity::class.java)
        AppDriver.settle(5000) { home.shown<Button>(R.id.create_account) != null }
        home.shown<Button>(R.id.create_account)!!.performClick()
        val registration = AppDriver.follow(home, RegistrationActivity::class.java)
        AppDriver.settle(5000) { registration.shown<View>(R.id.choose_user_type_button_citizen) != null }
        registration.shown<View>(R.id.choose_user_type_button_citizen)!!.performClick()

        // An earlier choice: another municipality takes its group away again.
        before?.let { (otherMunicipality, otherGroup) ->
            pick(registration, R.id.municipalities_choice, otherMunicipality)
            pick(registration, R.id.reporting_group_choice_list, otherGroup)
            pick(registration, R.id.municipalities_choice, municipality)
            // Both checks run before the real choice. The group field must be empty and Next
            // disabled, so a group of another municipality can't be carried forward.
            assertEquals("", registration.text(R.id.reporting_group_choice_list))
            assertFalse(registration.shown<Button>(R.id.button_next)!!.isEnabled)
        }
        pick(registration, R.id.municipalities_choice, municipality)
        pick(registration, R.id.reporting_group_choice_list, pilotGroup)
        // Next may become enabled only after the last pick returns, so the click waits for it.
        AppDriver.settle(5000) { registration.shown<Button>(R.id.button_next)?.isEnabled == true }
        assertEquals(municipality, registration.text(R.id.municipalities_choice))
        assertEquals(pilotGroup, registration.text(R.id.reporting_group_choice_list))
        registration.shown<Button>(R.id.button_next)!!.performClick()

        val finalization = AppDriver.follow(registration, RegistrationFinalizationCitizenActivity::class.java)
        AppDriver.settle(5000) { finalization.shown<EditText>(R.id.codeInputCitizen4) != null }
        return finalization
    }

    /** Enters the code and waits for the outcome; with turn, the screen is turned while it loads. The screen shown. */
    private fun enterCode(finalization: Activity, code: String, turn: Boolean = false): Activity {
        // Sets each box directly, one character at a time: with "VS03", box 1 gets "V" and box 4
        // gets "3".
        code.forEachIndexed { i, c -> finalization.findViewById<EditText>(codeBoxes[i]).setText(c.toString()) }
        finalization.shown<Button>(R.id.button_validate_code)!!.performClick()
        // When turned, the activity returned here is the one to read from for the rest of the
        // test.
        val shown = if (turn) AppDriver.recreate(finalization) else finalization
        // settleWithClock advances the main looper's clock 500 ms before each check, so the
        // loading screen's delayed change to its outcome can take place within the 15 s limit.
        settleWithClock { shown.shown<Button>(R.id.primary_button) != null }
        return shown
    }

    @Test
    fun citizenActivatesWithPilotCodeAndLandsAtHome() {
        // The earlier pair picks a municipality and group that are then replaced, covering the
        // reset checked in openCodeEntry.
        val finalization = openCodeEntry("Voorbeeldstad", "Pilot Haven", before = "Testdorp" to "Pilot Testdorp")
        // A code the test backend accepts for this group, as the account_verified status below
        // shows.
        enterCode(finalization, "VS03")

        assertEquals(finalization.getString(R.string.account_verified), finalization.text(R.id.loading_status_text))
        // The activation token kept on the device finds the account on the backend, tying local
        // storage to the server record.
        val citizen = AppDriver.backend.userForToken(AppDriver.storedUser()!!.activationToken)
        assertEquals("CITIZEN", citizen.type)
        // single fails unless exactly one district was registered, and that district's group must
        // be the chosen pilot group's id.
        assertEquals("pg-vs-2", citizen.districts.single().group.id)

        finalization.shown<Button>(R.id.primary_button)!!.performClick()
        val home = AppDriver.follow(finalization, HomeActivity::class.java)
        AppDriver.settle(5000) { home.shown<Button>(R.id.report_vermoeden) != null }
        assertNotNull(home.shown<Button>(R.id.report_vermoeden))
        assertNull(home.shown<Button>(R.id.create_account))
    }

    @Test
    fun wrongPilotCodeIsRefusedAndLeadsBackToCodeEntry() {
        // Counted before registration, so the check below proves that a refused code creates no
        // account.
        val users = AppDriver.backend.users().size
        // The screen turns while the code is checked: the check is made again and its outcome shown.
        val finalization = enterCode(openCodeEntry("Testdorp", "Pilot Testdorp"), "VS01", turn = true)

        // Read from the activity enterCode returned, which after the turn is the recreated one.
        assertEquals(finalization.getString(R.string.codeFailed), finalization.text(R.id.loading_status_text))
        assertEquals(users, AppDriver.backend.users().size)
        val adjust = finalization.shown<Button>(R.id.primary_button)!!
        assertEquals(finalization.getString(R.string.adjust_code), adjust.text.toString())
        adjust.performClick()
        AppDriver.settle(3000) { finalization.shown<EditText>(R.id.codeInputCitizen1) != null }
        assertNotNull(finalization.shown<EditText>(R.id.codeInputCitizen1))
    }

    @Test
    fun forgotCodeNoExplainsAndYesAsksForPostalCode() {
        val finalization = openCodeEntry("Testdorp", "Pilot Testdorp")
        finalization.shown<Button>(R.id.button_forgot_code)!!.performClick()
        AppDriver.settle(3000) { finalization.shown<Button>(R.id.button_forgot_code_selection_no) != null }
        assertEquals(finalization.getString(R.string.citizen_forgot_code_selection_subtitle, "Pilot Testdorp"),
            finalization.text(R.id.citizen_forgot_code_selection_subtitle))

        finalization.shown<Button>(R.id.button_forgot_code_selection_no)!!.performClick()
        AppDriver.settle(3000) { finalization.shown<TextView>(R.id.registration_forgot_code_offboarding_subtitle) != null }
        assertEquals(finalization.getString(R.string.citizen_forgot_code_offboarding_subtitle, "Pilot Testdorp"),
            finalization.text(R.id.registration_forgot_code_offboarding_subtitle))

        finalization.onBackPressed()
        AppDriver.settle(3000) { finalization.shown<Button>(R.id.button_forgot_code_selection_yes) != null }
        finalization.shown<Button>(R.id.button_forgot_code_selection_yes)!!.performClick()
        AppDriver.settle(3000) { finalization.shown<EditText>(R.id.codeInputCitizen1) != null }
        // The postal-code step reuses the code boxes. It is told apart from code entry only by its
        // subtitle and by the missing forgot-code button.
        assertEquals(finalization.getString(R.string.citizen_forgot_code_postalcode_subtitle, "Pilot Testdorp"),
            finalization.text(R.id.registration_subtitle))
        assertNull(finalization.shown<Button>(R.id.button_forgot_code))
        assertFalse(finalization.isFinishing)
    }
}
