package com.gartalor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.content.Context
import com.gartalor.model.Email
import com.gartalor.model.Municipality
import com.gartalor.model.PhoneNumber
import com.gartalor.model.ReportingGroup
import com.gartalor.model.User
import com.gartalor.model.UserMunicipality
import com.gartalor.model.UserType
import com.google.gson.Gson
import type.ActivationType
import app.di2.ReportFormStateImpl
import app.di2.UserRepositoryImpl2
import app.di2.UserRepositoryImpl3
import com.gartalor.repo.DaltaTecRepositoryImpl
import com.gartalor.repo.SignalTypeRepositoryImpl
import com.gartalor.repo.UserRepositoryImpl
import com.gartalor.storage.MevDatabase
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Runs the app as Android starts it under Robolectric (the Application from the manifest, the
 * launcher activity by its intent filter), against the backend stand-in on this machine, which the
 * app's base-URL settings point at.
 */
object AppDriver {
    val backend: BackendServer by lazy {
        BackendServer.start(0).also {
            System.setProperty("mev.api.url", it.baseUrl())
            System.setProperty("mev.graphql.url", it.baseUrl() + "graphql/")
            System.setProperty("mev.opengraphql.url", it.baseUrl() + "openGraphql/")
        }
    }

    /** POSTs the body as JSON to the stand-in's REST path; gives back the answer's JSON. */
    fun post(path: String, body: Any): String {
        val http = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        check(http.responseCode == 200) { "POST $path: HTTP ${http.responseCode}" }
        return http.inputStream.use { it.readBytes().decodeToString() }
    }

    /**
     * A professional registered at the stand-in (user/register, then user/activate with the
     * e-mailed code) in the given districts with their report groups, stored as the app stores its
     * user.
     */
    fun activatedProfessional(email: String, vararg districts: Pair<String, ReportingGroup> =
        arrayOf("Testdorp" to ReportingGroup("rg-td-noord", "Team Noord"))): User {
        post("user/register", mapOf("name" to "Pim Prof", "email" to email, "phone" to "0612345678", "department" to "",
            "districts" to districts.map { mapOf("name" to it.first, "reportGroup" to it.second._id) }))
        val token = Gson().fromJson(post("user/activate", mapOf("activation_secret" to backend.activationCode(email) + "-" + email,
            "device_id" to "test-device", "device_name" to "test")), String::class.java)
        return storeUser(User("Pim Prof", Email(email), PhoneNumber("0612345678"), "",
            districts.map { UserMunicipality(Municipality(it.first), ActivationType.ACTIVE, "districtAppUser", it.second) },
            Municipality(districts[0].first), token, UserType.PROFESSIONAL))
    }

    /**
     * A citizen of a pilot group, registered at the stand-in with the group's code
     * (user/register-pilot), stored as the app stores its user: no contact details yet.
     */
    fun activatedCitizen(district: String = "Voorbeeldstad", pilot: ReportingGroup = ReportingGroup("pg-vs-1", "Pilot Centrum"), code: String = "VS01"): User {
        val token = Gson().fromJson(post("user/register-pilot", mapOf("pilotRegistrations" to listOf(mapOf("pilot" to pilot._id, "code" to code)))), String::class.java)
        return storeUser(User("", Email(""), PhoneNumber(""), "",
            listOf(UserMunicipality(Municipality(district), ActivationType.ACTIVE, "districtAppUser", pilot)),
            Municipality(district), token, UserType.CITIZEN))
    }

    /** Stores the user as the app does: Gson JSON under "USER" in the "UserPrefs" preferences. */
    fun storeUser(user: User): User {
        RuntimeEnvironment.getApplication().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            .edit().putString("USER", Gson().toJson(user, User::class.java)).commit()
        return user
    }

    /** The user as the app stored it last. */
    fun storedUser(): User = Gson().fromJson(RuntimeEnvironment.getApplication()
        .getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("USER", null), User::class.java)

    /**
     * Forgets the app's process-wide singletons, as a new process would: Robolectric runs every
     * test in one process, and these would hold the last test's user, repositories and report.
     */
    fun newProcess() {
        UserRepositoryImpl.instance = null
        UserRepositoryImpl2.instance = null
        UserRepositoryImpl3.instance = null
        DaltaTecRepositoryImpl.instance = null
        SignalTypeRepositoryImpl.instance = null
        MevDatabase.instance = null
        ReportFormStateImpl.instance = null
        // The startup sync's one permit an hour: a new process has it again.
        MevApp.rateLimiter.javaClass.superclass.getDeclaredField("nextFreeTicketMicros")
            .apply { isAccessible = true }.setLong(MevApp.rateLimiter, 0L)
    }

    /** Starts the launcher activity; the startup rate limit counts from the last run, an hour back. */
    fun launch(): Activity {
        backend
        newProcess()
        ShadowSystemClock.advanceBy(Duration.ofHours(2))
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        return start(Intent(main).setClassName(app, info.name))
    }

    /** Builds and resumes the activity the intent names, as the system would. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The activity the given one started last, started in turn; or null. */
    fun next(from: Activity): Activity? = shadowOf(from).nextStartedActivity?.let { start(it) }

    /** Runs the main looper, giving the network threads time, until the condition holds. */
    fun settle(timeoutMs: Long = 15000, until: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return until()
    }

    /** Follows started activities until one of the given type shows. */
    fun <T : Activity> follow(from: Activity, type: Class<T>, timeoutMs: Long = 15000): T {
        var current = from
        settle(timeoutMs) {
            while (!type.isInstance(current)) current = next(current) ?: return@settle false
            true
        }
        return type.cast(current) ?: throw AssertionError("${type.simpleName} not shown; last: $current")
    }

    /** The texts of the visible text views, in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> listOf(view.text.toString())
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)
}
