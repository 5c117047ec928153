/*
 * Runs HomeActivity under Robolectric for three kinds of stored user and checks which buttons,
 * texts and database rows the screen ends up with. Each test first sets up state through
 * AppDriver, launches the app and follows it to HomeActivity. It then waits with AppDriver.settle
 * until the report or finish button shows and, where a sync is expected, until the
 * municipality_signal_types table has rows. Only after that wait are the stored user, the table
 * column and the visible texts asserted, so they reflect the finished asynchronous work. Button
 * taps are checked through the intent Robolectric recorded on the shadow of HomeActivity.
 */
package com.gartalor

import android.view.View
import android.widget.Button
import com.gartalor.model.Email
import com.gartalor.model.PhoneNumber
import com.gartalor.model.User
import com.gartalor.view.home.HomeActivity
import com.gartalor.view.registrationfinalization.RegistrationFinalizationProfessionalActivity
import com.gartalor.view.selreNor.SelreNorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import type.ActivationType

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Test
    fun activatedProfessionalIsSyncedAndOffersTheReport() {
        // Registered and activated at the stand-in through the app's own REST service, stored with the
        // district still pending.
        AppDriver.activatedProfessional("henk@example.org", "Henk de Vries", activation = ActivationType.PENDING)

        val home = AppDriver.follow(AppDriver.launch(), HomeActivity::class.java)
        val report = home.findViewById<Button>(R.id.report_vermoeden)
        val signalTypes = "SELECT municipality_name FROM municipality_signal_types"
        // Both conditions are needed: the report button can show before the sync has written any
        // signal types, and reading the column too early would give an empty list.
        AppDriver.settle { report.isShown && AppDriver.dbColumn(signalTypes).isNotEmpty() }

        // The User sync merged the server's answer (the district now active) into the stored user,
        // and LorbeVio stored the district's signal types.
        val stored = AppDriver.storedUser()!!
        // single() also checks that the merge left exactly one municipality. It was stored as
        // PENDING above, so ACTIVE here can only come from the server's answer.
        assertEquals(ActivationType.ACTIVE, stored.municipalities.single().activationStatus)
        assertEquals(listOf("Testdorp"), AppDriver.dbColumn(signalTypes))
        assertTrue(AppDriver.texts(home).containsAll(listOf(
            home.getString(R.string.welcome, " Henk de Vries"), home.getString(R.string.version_prefix, "3.8.0"))))
        assertTrue(home.findViewById<View>(R.id.edit_user_container).isShown)
        // For an activated account, neither registration button may be visible.
        assertTrue(!home.findViewById<Button>(R.id.create_account).isShown && !home.findViewById<Button>(R.id.finish_registration).isShown)

        report.performClick()
        // Robolectric records the intent the click starts instead of running the next screen, and
        // the test compares that intent's target class name.
        assertEquals(SelreNorActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun registeredUserIsOfferedToFinishRegistration() {
        // Only name, e-mail and phone are given. The assertions below expect Home to offer
        // finishing the registration for such a user.
        AppDriver.storeUser(User("Henk de Vries", Email("henk@example.org"), PhoneNumber("0612345678")))

        val home = AppDriver.follow(AppDriver.launch(), HomeActivity::class.java)
        val finish = home.findViewById<Button>(R.id.finish_registration)
        // Only the finish button is awaited here; no sync result is asserted for this user.
        AppDriver.settle(5000) { finish.isShown }

        // The report button must stay hidden while registration is unfinished.
        assertTrue(finish.isShown && !home.findViewById<Button>(R.id.report_vermoeden).isShown)
        assertTrue(AppDriver.texts(home).contains(home.getString(R.string.welcome_extended)))
        finish.performClick()
        assertEquals(RegistrationFinalizationProfessionalActivity::class.java.name,
            shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun activatedCitizenGetsSignalTypesAndTheReportWithoutProfile() {
        AppDriver.activatedCitizen()

        val home = AppDriver.follow(AppDriver.launch(), HomeActivity::class.java)
        val report = home.findViewById<Button>(R.id.report_vermoeden)
        val signalTypes = "SELECT municipality_name FROM municipality_signal_types"
        AppDriver.settle { report.isShown && AppDriver.dbColumn(signalTypes).isNotEmpty() }

        // A citizen's sync runs LorbeVio only: the signal types are stored, the user stays as stored.
        assertEquals(listOf("Voorbeeldstad"), AppDriver.dbColumn(signalTypes))
        // An empty name is what activatedCitizen is expected to have stored; a name here would
        // mean a User sync had written into the stored user.
        assertEquals("", AppDriver.storedUser()!!.name)
        assertTrue(AppDriver.texts(home).contains(home.getString(R.string.welcome_extended)))
        // Without a profile, the edit-user entry stays hidden, unlike in the professional test.
        assertTrue(!home.findViewById<View>(R.id.edit_user_container).isShown)
    }
}
