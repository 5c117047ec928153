package com.gartalor

import android.content.Context
import android.view.View
import android.widget.Button
import app.device.AndroidDeviceInfo
import app.inject.ApiEndPoint
import app.inject.RetrofitFactory
import app.inject.UserServiceFactory
import com.gartalor.http.request.UserActivation
import com.gartalor.http.request.UserRegistration
import com.gartalor.model.Email
import com.gartalor.model.Municipality
import com.gartalor.model.PhoneNumber
import com.gartalor.model.ReportingGroup
import com.gartalor.model.User
import com.gartalor.model.UserMunicipality
import com.gartalor.view.home.HomeActivity
import com.gartalor.view.registrationfinalization.RegistrationFinalizationProfessionalActivity
import com.gartalor.view.selreNor.SelreNorActivity
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import type.ActivationType

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
    private val signalTypes = "SELECT municipality_name FROM municipality_signal_types"

    @Test
    fun activatedProfessionalIsSyncedAndOffersTheReport() {
        store(activatedProfessional("henk@example.org", ActivationType.PENDING))

        val home = AppDriver.follow(AppDriver.launch(), HomeActivity::class.java)
        val report = home.findViewById<Button>(R.id.report_vermoeden)
        AppDriver.settle { report.isShown && AppDriver.dbColumn(signalTypes).isNotEmpty() }

        // The User sync merged the server's answer (the district now active) into the stored user,
        // and LorbeVio stored the district's signal types.
        assertEquals(ActivationType.ACTIVE, stored().municipalities.single().activationStatus)
        assertEquals(listOf("Testdorp"), AppDriver.dbColumn(signalTypes))
        assertTrue(AppDriver.texts(home).containsAll(listOf(
            home.getString(R.string.welcome, " Henk de Vries"), home.getString(R.string.version_prefix, "3.8.0"))))
        assertTrue(home.findViewById<View>(R.id.edit_user_container).isShown)
        assertTrue(!home.findViewById<Button>(R.id.create_account).isShown && !home.findViewById<Button>(R.id.finish_registration).isShown)

        report.performClick()
        assertEquals(SelreNorActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun deactivatedAccountIsMarkedSoAtStartup() {
        val email = "gone@example.org"
        store(activatedProfessional(email, ActivationType.ACTIVE))
        AppDriver.backend.setAccountState(email, "deactivated")

        val home = AppDriver.follow(AppDriver.launch(), HomeActivity::class.java)
        AppDriver.settle { stored().municipalities.single().activationStatus == ActivationType.DEACTIVATED }

        // The User query's 401 marks the user's districts deactivated; the report action stays.
        assertEquals(ActivationType.DEACTIVATED, stored().municipalities.single().activationStatus)
        assertTrue(home.findViewById<Button>(R.id.report_vermoeden).isShown)
    }

    @Test
    fun registeredUserIsOfferedToFinishRegistration() {
        store(User("Henk de Vries", Email("henk@example.org"), PhoneNumber("0612345678")))

        val home = AppDriver.follow(AppDriver.launch(), HomeActivity::class.java)
        val finish = home.findViewById<Button>(R.id.finish_registration)
        AppDriver.settle(5000) { finish.isShown }

        assertTrue(finish.isShown && !home.findViewById<Button>(R.id.report_vermoeden).isShown)
        assertTrue(AppDriver.texts(home).contains(home.getString(R.string.welcome_extended)))
        finish.performClick()
        assertEquals(RegistrationFinalizationProfessionalActivity::class.java.name,
            shadowOf(home).nextStartedActivity.component?.className)
    }

    /** A professional in Testdorp, registered and activated at the stand-in through the app's own REST service. */
    private fun activatedProfessional(email: String, activation: ActivationType): User {
        val user = User("Henk de Vries", Email(email), PhoneNumber("0612345678"), municipalities = listOf(
            UserMunicipality(Municipality("Testdorp"), activation, "districtAppUser", ReportingGroup("rg-td-noord", "Team Noord"))))
        val api = UserServiceFactory.provideUserService(RetrofitFactory.provideRetrofit(
            ApiEndPoint(AppDriver.backend.baseUrl()), AndroidDeviceInfo(RuntimeEnvironment.getApplication())))
        user.activationToken = runBlocking {
            api.register(UserRegistration.create(user))
            api.activateUser(UserActivation("device", "model", AppDriver.backend.activationCode(email) + "-" + email))
        }
        return user
    }

    /** Stores the user as the app does: its Gson JSON under "USER" in "UserPrefs". */
    private fun store(user: User) = prefs.edit().putString("USER", Gson().toJson(user, User::class.java)).commit()

    private fun stored(): User = Gson().fromJson(prefs.getString("USER", null), User::class.java)
}
