/*
 * Checks that when the backend refuses the user sync of a deactivated account, the stored
 * municipality is marked deactivated while Home still shows the report button.
 */
package com.gartalor

import android.widget.Button
import com.gartalor.view.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import type.ActivationType

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    @Test
    fun unauthorizedSyncDeactivatesTheActiveMunicipalities() {
        val email = "ria@example.org"
        AppDriver.activatedProfessional(email, "Ria Rood")
        // Deactivated only after activation, so the stored user starts active and the deactivation
        // reaches the device through the sync.
        AppDriver.backend.setAccountState(email, "deactivated")

        val home = AppDriver.follow(AppDriver.launch(), HomeActivity::class.java)
        // The User sync gets 401: the error handler stores the user's active districts deactivated.
        AppDriver.settle { AppDriver.storedUser()?.municipalities?.single()?.activationStatus == ActivationType.DEACTIVATED }

        assertEquals(ActivationType.DEACTIVATED, AppDriver.storedUser()!!.municipalities.single().activationStatus)
        assertEquals(true, home.findViewById<Button>(R.id.report_vermoeden).isShown)
    }
}
