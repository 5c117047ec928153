package com.gartalor

import android.content.Context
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

    @Test
    fun activatedProfessionalIsSyncedAndOffersTheReport() {
        val email = "henk@example.org"
        val user = User("Henk de Vries", Email(email), PhoneNumber("0612345678"), municipalities = listOf(
            UserMunicipality(Municipality("Testdorp"), ActivationType.PENDING, "districtAppUser", ReportingGroup("rg-td-noord", "Team Noord"))))
        // Registered and activated at the stand-in through the app's own REST service, as the app does.
        val api = UserServiceFactory.provideUserService(RetrofitFactory.provideRetrofit(
            ApiEndPoint(AppDriver.backend.baseUrl()), AndroidDeviceInfo(RuntimeEnvironment.getApplication())))
        user.activationToken = runBlocking {
            api.register(UserRegistration.create(user))
            api.activateUser(UserActivation("device", "model", AppDriver.backend.activationCode(email) + "-" + email))
        }
        prefs.edit().putString("USER", Gson().toJson(user, User::class.java)).commit()

        val home = AppDriver.follow(AppDriver.launch(), HomeActivity::class.java)
        val report = home.findViewById<Button>(R.id.report_vermoeden)
        val signalTypes = "SELECT municipality_name FROM municipality_signal_types"
        AppDriver.settle { report.isShown && AppDriver.dbColumn(signalTypes).isNotEmpty() }

        // The User sync merged the server's answer (the district now active) into the stored user,
        // and LorbeVio stored the district's signal types.
        val stored = Gson().fromJson(prefs.getString("USER", null), User::class.java)
        assertEquals(ActivationType.ACTIVE, stored.municipalities.single().activationStatus)
        assertEquals(listOf("Testdorp"), AppDriver.dbColumn(signalTypes))
        assertTrue(AppDriver.texts(home).containsAll(listOf(
            home.getString(R.string.welcome, " Henk de Vries"), home.getString(R.string.version_prefix, "3.8.0"))))
        assertTrue(report.isShown && !home.findViewById<Button>(R.id.create_account).isShown)

        report.performClick()
        assertEquals(SelreNorActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}
