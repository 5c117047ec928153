/*
 * Drives the professional registration from Home through RegistrationActivity, the SearchActivity
 * pickers and RegistrationFinalizationProfessionalActivity, checking both the screens and what
 * AppDriver.backend recorded. Tests start either from a fresh e-mail or from an account that
 * registered() creates through the app's own API client. The private extensions on Activity form a
 * small driver: view returns a view only while it is shown, and waitFor settles until view finds
 * one and otherwise fails with the screen's texts. click and type build on waitFor, and shows
 * asserts that a string appears. pick works on the SearchActivity that the previous click started,
 * so it must come right after the click that opens a search.
 */
package com.gartalor

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.gartalor.http.request.UserRegistration
import com.gartalor.model.Email
import com.gartalor.model.Municipality
import com.gartalor.model.PhoneNumber
import com.gartalor.model.ReportingGroup
import com.gartalor.model.User
import com.gartalor.model.UserMunicipality
import com.gartalor.view.home.HomeActivity
import com.gartalor.view.registration.RegistrationActivity
import com.gartalor.view.registrationfinalization.RegistrationFinalizationProfessionalActivity
import com.gartalor.view.search.SearchActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import type.ActivationType

/** A professional registers from Home and activates the account with the e-mailed code. */
@RunWith(RobolectricTestRunner::class)
class RegisterProfessionalTest {

    @Test
    fun newProfessionalRegistersAndActivates() {
        val email = "j.jansen@agency.example"
        val registration = emailStep()
        registration.type(R.id.email_input, email)
        registration.click(R.id.button_next_email)

        registration.type(R.id.name_input, "Jan Jansen")
        registration.type(R.id.phone_input, "0612345678")
        registration.click(R.id.button_next)

        // a police address: the police office step
        registration.click(R.id.police_choice)
        // pick follows to the SearchActivity that the choice click just started, so nothing may
        // open another screen in between.
        pick(registration, "Eenheid Oost-Nederland")
        registration.click(R.id.button_next)

        registration.click(R.id.municipalities_choice)
        pick(registration, "Testdorp", "Voorbeeldstad")
        registration.click(R.id.button_next)

        // Testdorp has two report groups: chosen here; Voorbeeldstad's only one is taken as it is
        val groups = registration.waitFor(R.id.reporting_group_choice_list) as RecyclerView
        // The wait lets the RecyclerView bind its rows; the count of one then shows that only
        // Testdorp got a group row.
        AppDriver.settle { groups.childCount > 0 }
        assertEquals(1, groups.childCount)
        // The row's own choice view opens the group search for Testdorp, which the next pick
        // answers.
        groups.getChildAt(0).findViewById<View>(R.id.reporting_group_choice).performClick()
        pick(registration, "Team Zuid")
        registration.click(R.id.button_next)

        val finalization = AppDriver.follow(registration, RegistrationFinalizationProfessionalActivity::class.java)
        // The account is read from the backend after the finalization screen opened. It is
        // expected to exist in pending state with the chosen department and districts.
        val registered = AppDriver.backend.user(email)
        assertEquals("pending", registered.accountState)
        assertEquals("Eenheid Oost-Nederland", registered.department)
        // Each entry joins district and group name with a slash, e.g. Testdorp/Team Zuid. Sorting
        // makes the check independent of the order the districts were stored in.
        assertEquals(listOf("Testdorp/Team Zuid", "Voorbeeldstad/Wijkteam Centrum"),
            registered.districts.map { it.district.name + "/" + it.group.name }.sorted())

        finalization.click(R.id.button_enter_code)
        // The code comes from the backend for this e-mail; the !! fails the test if none was
        // issued.
        finalization.enterCode(AppDriver.backend.activationCode(email)!!)
        finalization.waitFor(R.id.primary_button)
        assertTrue(AppDriver.texts(finalization).contains(finalization.getString(R.string.account_verified)))
        finalization.click(R.id.primary_button)

        val home = AppDriver.follow(finalization, HomeActivity::class.java)
        home.waitFor(R.id.report_vermoeden)
        assertEquals("active", AppDriver.backend.user(email).accountState)
        // The stored user's activationToken must resolve to a user in the backend, so the app has
        // to have kept a token the backend knows.
        assertNotNull(AppDriver.backend.userForToken(AppDriver.storedUser()!!.activationToken))
    }

    @Test
    fun invalidInputAndDeactivatedAccountKeepTheUserOnTheStep() {
        val deactivated = registered("oud@example.org")
        // Registered first and then set to deactivated, so the e-mail step meets a known but
        // inactive address.
        AppDriver.backend.setAccountState(deactivated, "deactivated")
        val registration = emailStep()

        // An input that is no e-mail address, which the step must reject with input_invalid.
        registration.type(R.id.email_input, "geen-adres")
        registration.click(R.id.button_next_email)
        registration.shows(R.string.input_invalid)

        registration.type(R.id.email_input, deactivated)
        registration.click(R.id.button_next_email)
        registration.shows(R.string.not_activated_message)
        // view returns null for hidden views, so a non-null result means the e-mail field is still
        // on screen.
        assertNotNull(registration.view<View>(R.id.email_input))

        // Dismisses the not-activated overlay so that a new address can be typed into the field.
        registration.click(R.id.overlay_primary_button)
        registration.type(R.id.email_input, "nieuw@example.org")
        registration.click(R.id.button_next_email)
        registration.type(R.id.name_input, "Nina Nieuw")
        // A two-digit phone number, which the next tap must reject on the name step.
        registration.type(R.id.phone_input, "12")
        // the e-mail step's message has gone by now
        assertTrue(AppDriver.settle { !AppDriver.texts(registration).contains(registration.getString(R.string.input_invalid)) })
        registration.click(R.id.button_next)
        registration.shows(R.string.input_invalid)
        assertNotNull(registration.view<View>(R.id.phone_input))
    }

    @Test
    fun registeredEmailGoesToFinalizationWhereTheEmailCanBeCorrected() {
        // An existing pending account: its e-mail leads straight to finalization instead of the
        // name step.
        val email = registered("bekend@example.org")
        val registration = emailStep()
        registration.type(R.id.email_input, email)
        registration.click(R.id.button_next_email)

        val finalization = AppDriver.follow(registration, RegistrationFinalizationProfessionalActivity::class.java)
        finalization.click(R.id.email_incorrect_button)
        // The correction button leads back to RegistrationActivity, which must show the e-mail
        // field again.
        val correction = AppDriver.follow(finalization, RegistrationActivity::class.java)
        correction.waitFor(R.id.email_input)
    }

    @Test
    fun wrongCodeFailsAndTheCodeCanBeSentAndEnteredAgain() {
        val email = registered("piet@example.org")
        val registration = emailStep()
        registration.type(R.id.email_input, email)
        registration.click(R.id.button_next_email)
        val finalization = AppDriver.follow(registration, RegistrationFinalizationProfessionalActivity::class.java)
        finalization.click(R.id.button_enter_code)

        // The resend happens before any code is entered, and the code is read from the backend
        // only after it.
        finalization.click(R.id.button_email_resend)
        finalization.shows(R.string.email_sent)

        val code = AppDriver.backend.activationCode(email)!!
        finalization.enterCode("000000") // the stand-in's codes have no 0
        finalization.waitFor(R.id.primary_button)
        finalization.shows(R.string.codeFailed)
        // A rejected code must leave the account pending.
        assertEquals("pending", AppDriver.backend.user(email).accountState)

        // enterCode first waits for the code fields, which this tap is expected to bring back
        // after the failure.
        finalization.click(R.id.primary_button)
        finalization.enterCode(code)
        finalization.waitFor(R.id.primary_button)
        finalization.shows(R.string.account_verified)
        assertEquals("active", AppDriver.backend.user(email).accountState)
    }

    /** A professional registered at the stand-in, not yet activated. */
    private fun registered(email: String): String {
        // A Proefhaven membership in PENDING state with role districtAppUser and one reporting
        // group, with Proefhaven also given as the last argument.
        val user = User("Piet Prof", Email(email), PhoneNumber("0612345678"), "",
            listOf(UserMunicipality(Municipality("Proefhaven"), ActivationType.PENDING, "districtAppUser", ReportingGroup("rg-ph-1", "Haventeam"))),
            Municipality("Proefhaven"))
        // The account is created through the app's own API client and UserRegistration.create.
        // runBlocking waits for the call before the e-mail is returned.
        runBlocking { AppDriver.backend; AppDriver.api().register(UserRegistration.create(user)) }
        return email
    }

    /** Home's create-account button, the professional choice: the e-mail step. */
    private fun emailStep(): RegistrationActivity {
        val home = AppDriver.follow(AppDriver.launch(), HomeActivity::class.java)
        home.click(R.id.create_account)
        val registration = AppDriver.follow(home, RegistrationActivity::class.java)
        // The type choice leaves the activity on its e-mail step, which callers type into next.
        registration.click(R.id.choose_user_type_button_professional)
        return registration
    }

    /** In the search screen the activity opened: taps the rows with these texts, then confirms if asked. */
    private fun pick(from: Activity, vararg items: String) {
        // pick relies on from having just started this search screen.
        val search = AppDriver.follow(from, SearchActivity::class.java)
        val list = search.waitFor(R.id.search_listview) as RecyclerView
        for (item in items) {
            // A lambda rather than a value: the rows are looked up again on each call, because the
            // list may bind or rebind its children between taps.
            val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { AppDriver.texts(it).contains(item) } }
            AppDriver.settle { row() != null }
            row()!!.performClick()
            // A short settle after each tap, before the next row is looked up.
            AppDriver.settle(200)
        }
        // When fab_confirm is not shown, view returns null and no tap is made; a pick without
        // confirm is expected to close the screen by itself.
        search.view<View>(R.id.fab_confirm)?.performClick()
        AppDriver.settle { search.isFinishing }
        // Fails if the search screen is still open after the settle above.
        assertTrue("search screen closed", search.isFinishing)
    }

    private fun Activity.enterCode(code: String) {
        waitFor(R.id.codeInput1)
        // Each character goes into the field at the same index of codeInputs, so a code is
        // expected to have at most six characters.
        code.forEachIndexed { i, c -> type(codeInputs[i], c.toString()) }
        click(R.id.button_validate_code)
    }

    /**
     * The six one-character code fields, in the order enterCode fills them.
     */
    private val codeInputs = listOf(R.id.codeInput1, R.id.codeInput2, R.id.codeInput3, R.id.codeInput4, R.id.codeInput5, R.id.codeInput6)

    /**
     * Hidden views count as absent, so waitFor and click ignore views of steps that are not on
     * screen.
     */
    private fun <T : View> Activity.view(id: Int): T? = findViewById<T>(id)?.takeIf { it.isShown }

    private fun Activity.waitFor(id: Int): View {
        AppDriver.settle { view<View>(id) != null }
        // After the wait, a still-missing view fails with its resource name and the screen's
        // texts, which shows which step the screen is actually on.
        return view<View>(id) ?: throw AssertionError("${resources.getResourceEntryName(id)} not shown; texts: ${AppDriver.texts(this)}")
    }

    /** Taps the view once it shows and does something (its screen may still be loading what it needs). */
    private fun Activity.click(id: Int) {
        val v = waitFor(id)
        // The wait is for both a listener and the enabled state. performClick returns false when
        // no listener ran, which the assertion reports with the view's name.
        AppDriver.settle { v.hasOnClickListeners() && v.isEnabled }
        assertTrue("${resources.getResourceEntryName(id)} clickable", v.performClick())
    }

    /**
     * The view must be an EditText; setText replaces any earlier text.
     */
    private fun Activity.type(id: Int, text: String) = (waitFor(id) as EditText).setText(text)

    private fun Activity.shows(text: Int) {
        val s = getString(text)
        // The settle result is asserted, so the message only has to appear before settle gives up.
        assertTrue("shows '$s'; texts: ${AppDriver.texts(this)}", AppDriver.settle { AppDriver.texts(this).contains(s) })
    }
}
