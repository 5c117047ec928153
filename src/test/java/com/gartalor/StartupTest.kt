/*
 * Launches the app, follows the splash screen to HomeActivity and settles until the create-account
 * button is shown, once with a network and once without. With a network, the startup sync fills
 * the local municipalities table with the backend's district names. Without one, the table stays
 * empty, but Home still opens.
 */
package com.gartalor

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Button
import com.gartalor.view.home.HomeActivity
import com.gartalor.view.registration.RegistrationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    @Test
    fun newUserLandsAtHomeWithCreateAccount() {
        val splash = AppDriver.launch()
        val home = AppDriver.follow(splash, HomeActivity::class.java)
        AppDriver.settle(5000) { home.findViewById<Button>(R.id.create_account)?.isShown == true }

        assertTrue(home.findViewById<Button>(R.id.create_account).isShown)
        // Both sides are compared in sorted order: the backend names through sorted(), the table
        // through ORDER BY name.
        assertEquals(AppDriver.backend.districts().map { it.name }.sorted(),
            AppDriver.dbColumn("SELECT name FROM municipalities ORDER BY name"))

        home.findViewById<Button>(R.id.create_account).performClick()
        assertEquals(RegistrationActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun offlineStartStillOpensHome() {
        val app = RuntimeEnvironment.getApplication()
        // No network is active from here on, which is set before the app is launched.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

        val home = AppDriver.follow(AppDriver.launch(), HomeActivity::class.java)
        AppDriver.settle(5000) { home.findViewById<Button>(R.id.create_account)?.isShown == true }

        // GetDistricts fails without a connection; the sync ends on the (empty) local data.
        assertTrue(home.findViewById<Button>(R.id.create_account).isShown)
        assertEquals(emptyList<String>(), AppDriver.dbColumn("SELECT name FROM municipalities"))
    }
}
