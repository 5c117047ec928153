package com.gartalor

import android.widget.Button
import com.gartalor.view.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    @Test
    fun newUserLandsAtHomeWithCreateAccount() {
        val splash = AppDriver.launch()
        val home = AppDriver.follow(splash, HomeActivity::class.java)
        AppDriver.settle(5000) { home.findViewById<Button>(R.id.create_account)?.isShown == true }

        assertTrue(home.findViewById<Button>(R.id.create_account).isShown)
        assertEquals(AppDriver.backend.districts().map { it.name }.sorted(),
            AppDriver.dbColumn("SELECT name FROM municipalities ORDER BY name"))
    }
}
