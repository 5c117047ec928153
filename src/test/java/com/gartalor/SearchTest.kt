/*
 * Opens SearchActivity from the registration and edit-user screens in three flows and one offline
 * case. It checks the rows offered, the filtering and the two field icons, and what each choice
 * writes into EditableUserRepository.instance, read here as form. Each flow taps a field on the
 * calling screen, follows to the SearchActivity it started, forces a layout on the list to read
 * its rows, taps rows and then checks both the form values and the caller's displayed text. The
 * tests check isFinishing before reading the form, since a pick, the confirm button or the left
 * icon closes the search. The last test opens the search inside AppDriver.unreachable so the
 * municipality list starts empty, then retries after the block ends.
 */
package com.gartalor

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di2.EditableUserRepository
import com.gartalor.model.Municipality
import com.gartalor.model.ReportingGroup
import com.gartalor.model.args.SearchType
import com.gartalor.view.BaseActivity
import com.gartalor.view.custom.overlay.OverlayNotification
import com.gartalor.view.editUser.EditUserActivity
import com.gartalor.view.home.HomeActivity
import com.gartalor.view.registration.RegistrationActivity
import com.gartalor.view.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import type.ActivationType
import java.util.concurrent.TimeUnit

/** The search screens the registration and edit screens open, and what each choice leaves in the form state. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Read anew on each use; the !! fails the test if no instance exists at that moment.
     */
    private val form get() = EditableUserRepository.instance!!

    /**
     * userType is the id of a button on the type-choice step, professional or citizen.
     */
    private fun registration(userType: Int): RegistrationActivity {
        val home = AppDriver.follow(AppDriver.launch(), HomeActivity::class.java)
        AppDriver.settle(5000) { home.findViewById<View>(R.id.create_account)?.isShown == true }
        home.findViewById<View>(R.id.create_account).performClick()
        val registration = AppDriver.follow(home, RegistrationActivity::class.java)
        // Waits for a click listener, not just for the view, since a tap before the listener is
        // set does nothing.
        AppDriver.settle(5000) { registration.findViewById<View>(userType)?.hasOnClickListeners() == true }
        registration.findViewById<View>(userType).performClick()
        AppDriver.settle(500)
        return registration
    }

    /** Taps the field's view and follows to the search it opens. */
    private fun openSearch(caller: Activity, field: Int): SearchActivity {
        // The screens set the field's action once their data has come (from Room or the network).
        AppDriver.settle { caller.findViewById<View>(field).hasOnClickListeners() }
        // The opening click only works once the wait above has seen a listener.
        caller.findViewById<View>(field).performClick()
        return AppDriver.follow(caller, SearchActivity::class.java).also { AppDriver.settle(500) }
    }

    /**
     * Measured at exactly 1000 by 5000 and laid out on every call, so the RecyclerView has bound
     * child views to read even though no window lays it out.
     */
    private fun list(search: Activity) = search.findViewById<RecyclerView>(R.id.search_listview).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 5000)
    }

    /**
     * The texts of all bound rows, in list order.
     */
    private fun rows(search: Activity): List<String> = AppDriver.texts(list(search))

    private fun row(search: Activity, text: String): TextView {
        val list = list(search)
        // Rows are expected to be TextViews; single fails when no row, or more than one, has
        // exactly this text.
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text == text }
    }

    /**
     * Multi-choice rows are CheckBoxes. Only the texts of checked rows are kept, in list order,
     * and each child read calls list and so lays out again.
     */
    private fun ticked(search: Activity): List<String> = (0 until list(search).childCount)
        .map { list(search).getChildAt(it) as CheckBox }.filter { it.isChecked }.map { it.text.toString() }

    private fun type(search: Activity, text: String) {
        search.findViewById<EditText>(R.id.list_choice).setText(text)
        // The short settle lets the filter run before rows are read.
        AppDriver.settle(100)
    }

    /** Taps the search field at x as a finger does: down, then up. */
    private fun tap(search: Activity, x: (EditText) -> Float) {
        val field = search.findViewById<EditText>(R.id.list_choice)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // x receives the field so it can compute the point from its size; y is the vertical
            // middle. The down and up events form one tap, both with time 0 and meta state 0.
            field.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x(field), field.height / 2f, 0))
        }
        AppDriver.settle(100)
    }

    /** Taps the search field's left (close) or right (clear) icon. */
    private fun tapIcon(search: Activity, left: Boolean) = tap(search) { field ->
        val icon = field.compoundDrawables[if (left) 0 else 2]!!.bounds.width()
        // The tap lands on the icon's centre. With a 40-pixel icon and 16 padding, a left tap is
        // at 16 + 20 = 36 and a right tap at width − 16 − 20.
        if (left) field.paddingStart + icon / 2f else field.width - field.paddingEnd - icon / 2f
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun professionalPicksPoliceOfficeMunicipalitiesFavouriteAndReportingGroup() {
        val registration = registration(R.id.choose_user_type_button_professional)
        registration.findViewById<EditText>(R.id.email_input).setText("agent@agency.example")
        registration.findViewById<View>(R.id.button_next_email).performClick()
        AppDriver.settle { registration.findViewById<View>(R.id.name_input)?.isShown == true }
        registration.findViewById<EditText>(R.id.name_input).setText("Anna de Vries")
        registration.findViewById<EditText>(R.id.phone_input).setText("0612345678")
        registration.findViewById<View>(R.id.button_next).performClick()
        AppDriver.settle(2000) { registration.findViewById<View>(R.id.police_choice)?.isShown == true }

        // Police office: a tap in the field brings up the keyboard; the typed prefix filters the
        // list (any case), the right icon clears it.
        val offices = openSearch(registration, R.id.police_choice)
        tap(offices) { it.width / 2f }
        // The shadowed InputMethodManager records whether the soft keyboard was asked to show.
        assertTrue(shadowOf(offices.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
        val all = rows(offices)
        // Unfiltered, the rows are the police_offices array in its order.
        assertEquals(registration.resources.getStringArray(R.array.police_offices).toList(), all)
        // The first three characters of the last office, upper-cased; the expected rows are those
        // starting with it, ignoring case.
        val prefix = all.last().take(3).uppercase()
        type(offices, prefix)
        assertEquals(all.filter { it.startsWith(prefix, ignoreCase = true) }, rows(offices))
        // An x in front means no office matches, and the list then holds a single no_results row.
        type(offices, "x$prefix")
        assertEquals(listOf(registration.getString(R.string.no_results)), rows(offices))
        tapIcon(offices, left = false)
        // The right icon empties the field and restores the full list.
        assertEquals("", text(offices, R.id.list_choice))
        assertEquals(all, rows(offices))
        type(offices, prefix)
        // The prefix is typed again first, so the pick is made from a filtered list.
        row(offices, all.last()).performClick()
        AppDriver.settle(500)
        assertTrue(offices.isFinishing)
        // A single pick saves the office in the form and shows it in the caller's field.
        assertEquals(all.last(), form.getPoliceOffice().value)
        assertEquals(all.last(), text(registration, R.id.police_choice))

        registration.findViewById<View>(R.id.button_next).performClick()
        AppDriver.settle(2000) { registration.findViewById<View>(R.id.municipalities_choice)?.isShown == true }

        // Municipalities, several at once from Room: ticked ones are saved by the confirm button.
        var municipalities = openSearch(registration, R.id.municipalities_choice)
        // All four municipalities are offered, and none is ticked for a new registration.
        assertEquals(listOf("Testdorp", "Voorbeeldstad", "Proefhaven", "Stilleveen"), rows(municipalities))
        assertEquals(emptyList<String>(), ticked(municipalities))
        row(municipalities, "Testdorp").performClick()
        row(municipalities, "Stilleveen").performClick()
        // Ticking alone saves nothing in this screen; the confirm button closes the search and
        // stores the ticked rows.
        municipalities.findViewById<View>(R.id.fab_confirm).performClick()
        AppDriver.settle(500)
        assertTrue(municipalities.isFinishing)
        assertEquals(listOf("Testdorp", "Stilleveen"), form.getUserMunicipalities().value!!.map { it.municipality.name })
        // Each new membership is saved PENDING with role districtAppUser.
        assertTrue(form.getUserMunicipalities().value!!.all { it.activationStatus == ActivationType.PENDING && it.role == "districtAppUser" })
        assertTrue(AppDriver.texts(registration.findViewById<View>(R.id.secondary_municipalities_chips)).containsAll(listOf("Testdorp", "Stilleveen")))

        // Opened again, the joined ones are ticked; closing with the left icon saves the change.
        municipalities = openSearch(registration, R.id.municipalities_choice)
        // Reopening shows the saved memberships as ticked rows.
        assertEquals(listOf("Testdorp", "Stilleveen"), ticked(municipalities))
        // Tapping a ticked row unticks it, so the result drops Stilleveen and adds Voorbeeldstad.
        row(municipalities, "Stilleveen").performClick()
        row(municipalities, "Voorbeeldstad").performClick()
        // Unlike the citizen's group search, where the left icon picks nothing, here it keeps the
        // ticked set.
        tapIcon(municipalities, left = true)
        assertTrue(municipalities.isFinishing)
        assertEquals(listOf("Testdorp", "Voorbeeldstad"), form.getUserMunicipalities().value!!.map { it.municipality.name })

        // The favourite among the chosen ones.
        val favourite = openSearch(registration, R.id.favorite_municipality_choice)
        // Only the chosen municipalities are offered, in the order they were saved.
        assertEquals(listOf("Testdorp", "Voorbeeldstad"), rows(favourite))
        row(favourite, "Voorbeeldstad").performClick()
        AppDriver.settle(500)
        assertTrue(favourite.isFinishing)
        // The favourite is stored as a Municipality with that name.
        assertEquals(Municipality("Voorbeeldstad"), form.getFavoriteMunicipality().value)
        assertEquals("Voorbeeldstad", text(registration, R.id.favorite_municipality_choice))

        // Testdorp has two reporting groups, so the next step asks for one.
        registration.findViewById<View>(R.id.button_next).performClick()
        // Waits for the view to exist, not for it to show.
        AppDriver.settle { registration.findViewById<View>(R.id.reporting_group_choice) != null }
        val groups = openSearch(registration, R.id.reporting_group_choice)
        assertEquals(listOf("Team Noord", "Team Zuid"), rows(groups))
        // The explanation names the municipality whose groups are listed.
        assertTrue(text(groups, R.id.list_choice_explanation).contains("Testdorp"))
        row(groups, "Team Zuid").performClick()
        AppDriver.settle(500)
        assertTrue(groups.isFinishing)
        val testdorp = form.getUserMunicipalities().value!!.single { it.municipality.name == "Testdorp" }
        // The pick is stored as the group's id on Testdorp's membership: rg-td-zuid for Team Zuid.
        assertEquals("rg-td-zuid", testdorp.reportingGroup._id)
        assertEquals("Team Zuid", text(registration, R.id.reporting_group_choice))
    }

    @Test
    fun citizenPicksMunicipalityAndPilotGroup() {
        val registration = registration(R.id.choose_user_type_button_citizen)

        // Only the municipalities with a pilot group are offered.
        val municipalities = openSearch(registration, R.id.municipalities_choice)
        assertEquals(listOf("Testdorp", "Voorbeeldstad"), rows(municipalities))
        // A lower-case v is enough to leave Voorbeeldstad only.
        type(municipalities, "v")
        assertEquals(listOf("Voorbeeldstad"), rows(municipalities))
        row(municipalities, "Voorbeeldstad").performClick()
        AppDriver.settle(500)
        assertTrue(municipalities.isFinishing)
        // A single-choice search: the tap alone saves the one municipality and closes the screen.
        assertEquals(listOf("Voorbeeldstad"), form.getUserMunicipalities().value!!.map { it.municipality.name })
        assertEquals("Voorbeeldstad", text(registration, R.id.municipalities_choice))

        // Closing with the left icon picks nothing.
        var pilotGroups = openSearch(registration, R.id.reporting_group_choice_list)
        assertEquals(listOf("Pilot Centrum", "Pilot Haven"), rows(pilotGroups))
        tapIcon(pilotGroups, left = true)
        assertTrue(pilotGroups.isFinishing)
        // The membership's reportingGroup stays invalid, and the next button stays disabled.
        assertFalse(form.getUserMunicipalities().value!!.single().reportingGroup.isValid())
        assertFalse(registration.findViewById<Button>(R.id.button_next).isEnabled)

        pilotGroups = openSearch(registration, R.id.reporting_group_choice_list)
        row(pilotGroups, "Pilot Haven").performClick()
        AppDriver.settle(500)
        assertTrue(pilotGroups.isFinishing)
        // The pilot group is stored by id, pg-vs-2 for Pilot Haven.
        assertEquals("pg-vs-2", form.getUserMunicipalities().value!!.single().reportingGroup._id)
        assertEquals("Pilot Haven", text(registration, R.id.reporting_group_choice_list))
        // With a valid group set, the next button becomes enabled.
        assertTrue(registration.findViewById<Button>(R.id.button_next).isEnabled)
    }

    @Test
    fun editKeepsJoinedMunicipalitiesAndPicksGroupAndFavourite() {
        // An activated professional with two memberships, each with its group, so both count as
        // active in the editor.
        AppDriver.activatedProfessional("search.edit@agency.example", "Eva Edit", "0612345678", "Eenheid Amsterdam",
            "Testdorp" to ReportingGroup("rg-td-noord", "Team Noord"), "Voorbeeldstad" to ReportingGroup("rg-vs-1", "Wijkteam Centrum"))
        val home = AppDriver.follow(AppDriver.launch(), HomeActivity::class.java)
        AppDriver.settle(5000) { home.findViewById<View>(R.id.edit_user_container)?.isShown == true }
        home.findViewById<View>(R.id.edit_user_container).performClick()
        val edit = AppDriver.follow(home, EditUserActivity::class.java)
        AppDriver.settle(2000) { edit.findViewById<View>(R.id.edit_user_municipalities_editor)?.isShown == true }

        // The add chip opens the search with the active municipalities ticked; a new one joins
        // pending, the active ones stay as they are.
        val editor = edit.findViewById<ViewGroup>(R.id.edit_user_municipalities_editor)
        // The add chip is the last child of the editor.
        editor.getChildAt(editor.childCount - 1).performClick()
        val municipalities = AppDriver.follow(edit, SearchActivity::class.java).also { AppDriver.settle(500) }
        // Both active memberships are shown ticked.
        assertEquals(listOf("Testdorp", "Voorbeeldstad"), ticked(municipalities))
        row(municipalities, "Stilleveen").performClick()
        municipalities.findViewById<View>(R.id.fab_confirm).performClick()
        AppDriver.settle(500)
        assertTrue(municipalities.isFinishing)
        val joined = form.getUserMunicipalities().value!!
        assertEquals(listOf("Testdorp", "Voorbeeldstad", "Stilleveen"), joined.map { it.municipality.name })
        // The existing memberships stay ACTIVE with their groups; only Stilleveen joins as
        // PENDING.
        assertEquals(listOf(ActivationType.ACTIVE, ActivationType.ACTIVE, ActivationType.PENDING), joined.map { it.activationStatus })
        assertEquals("rg-td-noord", joined[0].reportingGroup._id)

        // Stilleveen has three reporting groups, so the edit screen asks for one.
        AppDriver.settle { edit.findViewById<View>(R.id.reporting_group_choice) != null }
        // The wait above is needed because the group choice exists only once the new membership
        // needs a group.
        val groups = openSearch(edit, R.id.reporting_group_choice)
        // Stilleveen's three groups, in this order.
        assertEquals(listOf("Team Oost", "Team West", "Team Dorp"), rows(groups))
        row(groups, "Team West").performClick()
        AppDriver.settle(500)
        assertTrue(groups.isFinishing)
        // Only Stilleveen's membership receives the group id, rg-sv-2 for Team West.
        assertEquals("rg-sv-2", form.getUserMunicipalities().value!!.single { it.municipality.name == "Stilleveen" }.reportingGroup._id)
        assertEquals("Team West", text(edit, R.id.reporting_group_choice))

        // Back on the form, the favourite is picked among the active municipalities only.
        edit.findViewById<View>(R.id.button_next).performClick()
        AppDriver.settle(2000) { edit.findViewById<View>(R.id.edit_user_favorite_municipality)?.isShown == true }
        val favourite = openSearch(edit, R.id.edit_user_favorite_municipality)
        // Stilleveen is still pending, so only the two active municipalities are offered.
        assertEquals(listOf("Testdorp", "Voorbeeldstad"), rows(favourite))
        row(favourite, "Voorbeeldstad").performClick()
        AppDriver.settle(500)
        assertTrue(favourite.isFinishing)
        assertEquals(Municipality("Voorbeeldstad"), form.getFavoriteMunicipality().value)
        // On the edit screen the favourite appears in the field's hint rather than as its text.
        assertTrue(edit.findViewById<EditText>(R.id.edit_user_favorite_municipality).hint.contains("Voorbeeldstad"))
    }

    @Test
    fun emptyMunicipalityListOffersRetryThatSyncsTheDistrictsAgain() {
        // The app starts while the stand-in cannot be reached, so no districts reach Room.
        val search = AppDriver.unreachable("mev.api.url", "mev.graphql.url", "mev.opengraphql.url") {
            AppDriver.follow(AppDriver.launch(), HomeActivity::class.java)
            // As the registration's municipalities step opens it, with the (empty) Room list.
            val search = AppDriver.start(
                Intent().setClassName(RuntimeEnvironment.getApplication(), SearchActivity::class.java.name)
                    .putExtra("searchType", SearchType.MUNICIPALITIES)
                    .putExtra("data", "[]")
            )
            AppDriver.settle(500)
            assertTrue(AppDriver.texts(search).contains(search.getString(R.string.error_message_loading_municipalities)))

            // A retry while the stand-in is still unreachable fails again.
            val failed = (search as BaseActivity).getCurrentOverlay()
            search.findViewById<Button>(R.id.overlay_primary_button).performClick()
            // Waits for a different OverlayNotification, which only the retry can have shown.
            AppDriver.settle { search.getCurrentOverlay().let { it is OverlayNotification && it !== failed } }
            // The failed sync still reads the (empty) local list before it ends; the user reads the message.
            AppDriver.settle(1000)
            assertTrue(AppDriver.texts(search).contains(search.getString(R.string.error_message_loading_municipalities)))
            // The list stays empty after the failed retry.
            assertEquals(emptyList<String>(), rows(search))
            search
        }

        // Outside the block the retry can reach the backend, and the districts are synced.
        search.findViewById<Button>(R.id.overlay_primary_button).performClick()
        // Four rows mean the sync has filled the list.
        AppDriver.settle { rows(search).size == 4 }
        // The loading veil stays 400 ms longer.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)

        assertEquals(listOf("Testdorp", "Voorbeeldstad", "Proefhaven", "Stilleveen"), rows(search))
        // Once the list has loaded and the delay has passed, no overlay may remain.
        assertNull((search as BaseActivity).getCurrentOverlay())
    }
}
