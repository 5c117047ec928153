package com.gartalor

import android.widget.LinearLayout
import com.gartalor.view.editUser.EditUserActivity
import com.gartalor.view.home.HomeActivity
import com.gartalor.model.ReportingGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class EditUserTest {
    @Test
    fun editPath() {
        ShadowLog.stream = System.out
        val email = "edit@agency.example"
        AppDriver.activatedProfessional(email, "Eva Edit", "0612345678", "Eenheid Amsterdam",
            "Testdorp" to ReportingGroup("rg-td-noord", "Team Noord"), "Voorbeeldstad" to ReportingGroup("rg-vs-1", "Wijkteam Centrum"))
        val home = AppDriver.follow(AppDriver.launch(), HomeActivity::class.java)
        AppDriver.settle(5000) { home.findViewById<LinearLayout>(R.id.edit_user_container)?.isShown == true }
        println("HOME " + AppDriver.texts(home))
        home.findViewById<LinearLayout>(R.id.edit_user_container).performClick()
        val edit = AppDriver.follow(home, EditUserActivity::class.java)
        AppDriver.settle(3000)
        println("EDIT " + AppDriver.texts(edit))
        edit.findViewById<android.widget.EditText>(R.id.edit_user_name).setText("Eva Bewerkt")
        edit.findViewById<android.widget.EditText>(R.id.edit_user_phone).setText("0687654321")
        edit.findViewById<android.widget.Button>(R.id.button_edit_data).performClick()
        AppDriver.settle(5000) { AppDriver.texts(edit).any { it.contains("opgeslagen") } }
        println("SAVED " + AppDriver.texts(edit))
        val u = AppDriver.backend.user(email)
        println("BACKEND " + u.name + " " + u.phone + " " + u.department + " " + u.districts.map { it.district.name + "/" + it.group.id + "/" + it.activation })
    }
}
