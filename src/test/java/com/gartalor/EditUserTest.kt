/*
 * Exercises the profile edit screen of an activated professional: saving changed fields and
 * municipalities, deleting the account, refusing incomplete saves and reporting failed ones.
 * openEditScreen reaches the screen from a launched app through Home's profile row. The search
 * screens the edit screen opens are driven by pick and AppDriver.clickText. Most tests check the
 * screen, the test backend's record and the locally stored user side by side, so a change must
 * reach each of them or stay away from each. Messages are found with assertShown, among the texts
 * that AppDriver.texts collects from the screen.
 */
package com.gartalor

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.gartalor.model.ReportingGroup
import com.gartalor.view.editUser.EditUserActivity
import com.gartalor.view.home.HomeActivity
import com.gartalor.view.initialize.SplashActivity
import com.gartalor.view.registration.RegistrationActivity
import com.gartalor.view.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import type.ActivationType

@RunWith(RobolectricTestRunner::class)
class EditUserTest {
    @Test
    fun professionalEditsAndSavesTheProfile() {
        val email = "edit@agency.example"
        // After the email come name, phone, department, then the municipality and group pairs. The
        // backend's department is the stored policeOffice, as the checks at the end show.
        AppDriver.activatedProfessional(email, "Eva Edit", "0612345678", "Eenheid Amsterdam",
            "Testdorp" to ReportingGroup("rg-td-noord", "Team Noord"), "Voorbeeldstad" to ReportingGroup("rg-vs-1", "Wijkteam Centrum"))
        val edit = openEditScreen()
        edit.findViewById<EditText>(R.id.edit_user_name).setText("Eva Bewerkt")
        edit.findViewById<EditText>(R.id.edit_user_phone).setText("0687654321")

        edit.findViewById<EditText>(R.id.edit_user_police_office).performClick()
        pick(edit, "Eenheid Noord-Holland")
        edit.findViewById<EditText>(R.id.edit_user_favorite_municipality).performClick()
        pick(edit, "Voorbeeldstad")
        // Tapping this active municipality, while another one is still active, drops it; it is
        // missing from both lists checked at the end.
        AppDriver.clickText(edit, "Testdorp")
        AppDriver.clickText(edit, edit.getString(R.string.add_municipality))
        val add = AppDriver.follow(edit, SearchActivity::class.java)
        AppDriver.settle(1000)
        // Stilleveen is ticked in the search list and confirmed with the floating button.
        AppDriver.clickText(add, "Stilleveen")
        add.findViewById<View>(R.id.fab_confirm).performClick()
        // Stilleveen has three reporting groups: the group screen opens to pick one.
        AppDriver.settle(5000) { edit.findViewById<EditText>(R.id.reporting_group_choice)?.isShown == true }
        edit.findViewById<EditText>(R.id.reporting_group_choice).performClick()
        // The group picked here ends up with id rg-sv-2 on both sides.
        pick(edit, "Team West")
        edit.findViewById<Button>(R.id.button_next).performClick()
        AppDriver.settle(3000) { edit.findViewById<Button>(R.id.button_edit_data)?.isShown == true }
        edit.findViewById<Button>(R.id.button_edit_data).performClick()
        AppDriver.settle(5000) { edit.getString(R.string.edit_user_success) in AppDriver.texts(edit) }

        assertShown(edit, R.string.edit_user_success)
        val atBackend = AppDriver.backend.user(email)
        assertEquals(listOf("Eva Bewerkt", "0687654321", "Eenheid Noord-Holland"), listOf(atBackend.name, atBackend.phone, atBackend.department))
        // The new municipality waits as pending while the kept one stays active. The backend
        // writes states in lower case, where the stored enum uses upper case.
        assertEquals(listOf("Voorbeeldstad/rg-vs-1/active", "Stilleveen/rg-sv-2/pending"),
            atBackend.districts.map { "${it.district.name}/${it.group.id}/${it.activation}" })
        val stored = AppDriver.storedUser()!!
        // The favourite is now Voorbeeldstad, the only old municipality left.
        assertEquals(listOf("Eva Bewerkt", "0687654321", "Eenheid Noord-Holland", "Voorbeeldstad"),
            listOf(stored.name, stored.phoneNumber.number, stored.policeOffice, stored.favoriteMunicipality.name))
        assertEquals(listOf("Voorbeeldstad/rg-vs-1/ACTIVE", "Stilleveen/rg-sv-2/PENDING"),
            stored.municipalities.map { "${it.municipality.name}/${it.reportingGroup._id}/${it.activationStatus}" })
    }

    @Test
    fun deletingTheAccountRemovesTheUserAndRestartsTheApp() {
        AppDriver.activatedProfessional("delete@example.org", "Dirk Delete", "0611111111", "", "Testdorp" to ReportingGroup("rg-td-zuid", "Team Zuid"))
        val edit = openEditScreen()
        edit.findViewById<Button>(R.id.button_delete_account).performClick()
        AppDriver.settle(500)
        // Deleting first asks for confirmation in an overlay, whose primary button confirms.
        assertShown(edit, R.string.dialog_confirm_delete_account_text)
        edit.findViewById<Button>(R.id.overlay_primary_button).performClick()
        AppDriver.settle(500)

        // The stored user is gone, and the app restarts at the splash screen, which is read from
        // the next started activity.
        assertNull(AppDriver.storedUser())
        assertEquals(SplashActivity::class.java.name, shadowOf(edit).peekNextStartedActivity().component!!.className)
        val home = AppDriver.follow(edit, HomeActivity::class.java)
        AppDriver.settle(5000) { home.findViewById<Button>(R.id.create_account)?.isShown == true }
        home.findViewById<Button>(R.id.create_account).performClick()
        val registration = AppDriver.follow(home, RegistrationActivity::class.java)
        AppDriver.settle(2000) { registration.findViewById<View>(R.id.choose_user_type_button_professional)?.isShown == true }
        registration.findViewById<View>(R.id.choose_user_type_button_professional).performClick()
        AppDriver.settle(2000) { registration.findViewById<View>(R.id.email_input)?.isShown == true }
        // A new account starts empty: nothing of the deleted one is offered.
        assertEquals("", registration.findViewById<EditText>(R.id.email_input).text.toString())
    }

    @Test
    fun saveRefusesAnIncompleteForm() {
        val email = "incomplete@example.org"
        AppDriver.activatedProfessional(email, "Ivo Incompleet", "0622222222", "",
            "Testdorp" to ReportingGroup("rg-td-zuid", "Team Zuid"), "Voorbeeldstad" to ReportingGroup("rg-vs-1", "Wijkteam Centrum"))
        // Leaves Testdorp as the only active municipality, so removing it must be refused.
        AppDriver.backend.setDistrictActivation(email, "Voorbeeldstad", "pending")
        val edit = openEditScreen()

        // The last active municipality stays; a pending one opens its dialog, which can withdraw it.
        AppDriver.clickText(edit, "Testdorp")
        AppDriver.settle(500)
        assertShown(edit, R.string.error_last_active_municipality_cannot_be_removed)
        AppDriver.clickText(edit, "Voorbeeldstad")
        // Tapping a pending municipality opens a dialog, fetched as the latest one shown.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(edit.getString(R.string.dialog_title_pending_municipality) in AppDriver.texts(dialog.window!!.decorView))
        // The negative button withdraws the municipality from the screen but not from the backend,
        // as the last check shows.
        dialog.findViewById<Button>(R.id.dialog_negative_button).performClick()
        AppDriver.settle(500)
        assertFalse("Voorbeeldstad" in AppDriver.texts(edit))

        // Material holds a message that waits for its turn only weakly, so a garbage collection
        // can drop it: each save waits until the message before has gone.
        AppDriver.settle { edit.getString(R.string.error_last_active_municipality_cannot_be_removed) !in AppDriver.texts(edit) }
        // A name of only a space counts as missing.
        edit.findViewById<EditText>(R.id.edit_user_name).setText(" ")
        edit.findViewById<Button>(R.id.button_edit_data).performClick()
        AppDriver.settle(500)
        assertShown(edit, R.string.input_invalid)

        // A municipality added while its reporting groups can't be loaded has none.
        edit.findViewById<EditText>(R.id.edit_user_name).setText("Ivo Incompleet")
        AppDriver.clickText(edit, edit.getString(R.string.add_municipality))
        val add = AppDriver.follow(edit, SearchActivity::class.java)
        AppDriver.settle(1000)
        AppDriver.clickText(add, "Stilleveen")
        // The wait stays inside the block, so the screen's answer to the failed group load is seen
        // before the endpoint works again.
        AppDriver.unreachable("mev.opengraphql.url") {
            add.findViewById<View>(R.id.fab_confirm).performClick()
            AppDriver.settle(5000) { edit.findViewById<Button>(R.id.overlay_secondary_button)?.isShown == true }
        }
        // The secondary button keeps the municipality without a group, as the error on the next
        // save shows.
        edit.findViewById<Button>(R.id.overlay_secondary_button).performClick()
        // The same wait as before the blank-name save, here for the input_invalid message to go.
        AppDriver.settle { edit.getString(R.string.input_invalid) !in AppDriver.texts(edit) }
        edit.findViewById<Button>(R.id.button_edit_data).performClick()
        // The message shows for a while only: looked for before the app's clock moves past it.
        AppDriver.settle(5000) { edit.getString(R.string.error_reporting_group_missing) in AppDriver.texts(edit) }
        assertShown(edit, R.string.error_reporting_group_missing)
        AppDriver.settle(5000) { edit.findViewById<EditText>(R.id.reporting_group_choice)?.isShown == true }
        // The screen also shows the group field for the new municipality.
        assertTrue(edit.findViewById<EditText>(R.id.reporting_group_choice).isShown)

        val atBackend = AppDriver.backend.user(email)
        assertEquals("Ivo Incompleet", atBackend.name)
        // None of this test's changes reached the backend: the blank name, the withdrawal and the
        // group-less addition were all refused or kept local.
        assertEquals(listOf("Testdorp", "Voorbeeldstad"), atBackend.districts.map { it.district.name })
    }

    @Test
    fun saveNeedsAnActiveMunicipality() {
        val email = "inactive@example.org"
        AppDriver.activatedProfessional(email, "Nora Nietactief", "0633333333", "", "Testdorp" to ReportingGroup("rg-td-zuid", "Team Zuid"))
        // Testdorp, the only municipality, is deactivated before the screen opens.
        AppDriver.backend.setDistrictActivation(email, "Testdorp", "deactivated")
        val edit = openEditScreen()

        AppDriver.clickText(edit, "Testdorp")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(edit.getString(R.string.dialog_title_deactivated_municipality) in AppDriver.texts(dialog.window!!.decorView))
        // After the positive button Testdorp is still listed, and saving is refused with the
        // last-active-municipality message.
        dialog.findViewById<Button>(R.id.dialog_positive_button).performClick()
        edit.findViewById<Button>(R.id.button_edit_data).performClick()
        AppDriver.settle(500)

        assertShown(edit, R.string.error_last_active_municipality_cannot_be_removed)
        assertTrue("Testdorp" in AppDriver.texts(edit))
    }

    @Test
    fun failedSaveShowsWhy() {
        val email = "failing@example.org"
        AppDriver.activatedProfessional(email, "Erik Fout", "0644444444", "", "Testdorp" to ReportingGroup("rg-td-zuid", "Team Zuid"))
        val edit = openEditScreen()
        edit.findViewById<EditText>(R.id.edit_user_name).setText("Erik Anders")

        AppDriver.unreachable("mev.graphql.url") {
            edit.findViewById<Button>(R.id.button_edit_data).performClick()
            AppDriver.settle(5000) { edit.findViewById<View>(R.id.overlay_message)?.isShown == true }
        }
        // The failure text begins with the edit_user_failed string; what follows it is not
        // checked.
        assertTrue(edit.findViewById<TextView>(R.id.overlay_message).text.startsWith(edit.getString(R.string.edit_user_failed)))
        edit.findViewById<Button>(R.id.overlay_primary_button).performClick()
        AppDriver.settle(500)

        // Deactivated on the backend after the screen opened; the stored state checked below shows
        // the device learns this on this save.
        AppDriver.backend.setAccountState(email, "deactivated")
        edit.findViewById<Button>(R.id.button_edit_data).performClick()
        AppDriver.settle(5000) { edit.findViewById<View>(R.id.overlay_message)?.isShown == true }
        assertEquals(edit.getString(R.string.not_activated_message), edit.findViewById<TextView>(R.id.overlay_message).text.toString())
        assertEquals(listOf(ActivationType.DEACTIVATED), AppDriver.storedUser()!!.municipalities.map { it.activationStatus })
        edit.findViewById<Button>(R.id.overlay_primary_button).performClick()
        // The primary button of the not-activated message closes the edit screen.
        assertTrue(edit.isFinishing)
        // Neither save reached the backend, so the old name stays.
        assertEquals("Erik Fout", AppDriver.backend.user(email).name)
    }

    /**
     * The failure message lists the texts found, to show what was on screen instead.
     */
    private fun assertShown(edit: EditUserActivity, text: Int) {
        val texts = AppDriver.texts(edit)
        assertTrue("${edit.getString(text)} not in $texts", edit.getString(text) in texts)
    }

    /** From Home's profile row to the edit screen. */
    private fun openEditScreen(): EditUserActivity {
        val home = AppDriver.follow(AppDriver.launch(), HomeActivity::class.java)
        // The profile row may appear only after Home loads, so the click waits for it.
        AppDriver.settle(5000) { home.findViewById<LinearLayout>(R.id.edit_user_container)?.isShown == true }
        home.findViewById<LinearLayout>(R.id.edit_user_container).performClick()
        val edit = AppDriver.follow(home, EditUserActivity::class.java)
        // The save button being shown marks the edit screen as loaded.
        AppDriver.settle(5000) { edit.findViewById<Button>(R.id.button_edit_data)?.isShown == true }
        return edit
    }

    /** Picks an item on the search screen the edit screen opened. */
    private fun pick(edit: EditUserActivity, item: String) {
        // The search screen was opened by the click made before this call. After the item is
        // tapped, the settle lets the result reach the edit screen.
        val search = AppDriver.follow(edit, SearchActivity::class.java)
        AppDriver.settle(1000)
        AppDriver.clickText(search, item)
        AppDriver.settle(1000)
    }
}
