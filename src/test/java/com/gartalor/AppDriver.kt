package com.gartalor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import com.gartalor.http.request.UserActivation
import com.gartalor.http.request.UserRegistration
import com.gartalor.model.Email
import com.gartalor.model.Municipality
import com.gartalor.model.PhoneNumber
import com.gartalor.model.ReportingGroup
import com.gartalor.model.User
import com.gartalor.model.UserMunicipality
import com.google.gson.Gson
import type.ActivationType
import java.net.HttpURLConnection
import java.net.URL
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

    /**
     * Registers a professional at the stand-in (user/register with the full body, then user/activate
     * with the e-mailed code) and stores the activated user as the app keeps it: Gson JSON of its
     * User under "USER" in the "UserPrefs" preferences. districts: district name to report group id.
     */
    fun activatedProfessional(email: String, name: String, phone: String, department: String, districts: Map<String, String>): User {
        val groups = districts.mapValues { (d, id) -> backend.districts().single { it.name == d }.groups.single { it.id == id }.name }
        val user = User(name, Email(email), PhoneNumber(phone), department, districts.map { (d, id) ->
            UserMunicipality(Municipality(d), ActivationType.ACTIVE, "districtAppUser", ReportingGroup(id, groups.getValue(d)))
        })
        post("user/register", UserRegistration.create(user))
        val secret = backend.activationCode(email) + "-" + email
        user.activationToken = Gson().fromJson(post("user/activate", UserActivation("test-device", "Robolectric", secret)), String::class.java)
        storeUser(user)
        return user
    }

    /** Stores the user as the app does. */
    fun storeUser(user: User) {
        prefs().edit().putString("USER", Gson().toJson(user, User::class.java)).commit()
    }

    /** The user as the app stored it, or null. */
    fun storedUser(): User? = prefs().getString("USER", null)?.let { Gson().fromJson(it, User::class.java) }

    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)

    private fun post(path: String, body: Any): String {
        val c = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        check(c.responseCode == 200) { "$path: HTTP ${c.responseCode}" }
        return c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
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

    /** A new process: the app's process-wide singletons start empty, as they would on a device. */
    private fun newProcess() {
        app.di2.ReportFormStateImpl.instance = null
        app.di2.UserRepositoryImpl2.instance = null
        app.di2.UserRepositoryImpl3.instance = null
        com.gartalor.repo.DaltaTecRepositoryImpl.instance = null
        com.gartalor.repo.UserRepositoryImpl.instance = null
        com.gartalor.repo.SignalTypeRepositoryImpl.instance = null
        com.gartalor.storage.MevDatabase.instance = null
        // The startup rate limiter (one sync an hour) counts real time, not the shadowed clock: as in a
        // new process, its first permit is free again.
        Class.forName("com.google.common.util.concurrent.SmoothRateLimiter").getDeclaredField("nextFreeTicketMicros")
            .apply { isAccessible = true }.setLong(MevApp.rateLimiter, 0L)
        // Material's snackbar queue is static too: one left showing by an earlier test would hold back the next.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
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
            // The app's clock moves on too, so its delayed posts (overlays hidden after a delay) and animations run.
            ShadowSystemClock.advanceBy(Duration.ofMillis(20))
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

    /** Taps the shown text view with this text, or its nearest ancestor that takes taps (a list row). */
    fun clickText(activity: Activity, text: String) {
        fun find(v: View): TextView? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        var v: View = find(activity.window.decorView) ?: throw AssertionError("no \"$text\" in ${texts(activity)}")
        while (!v.hasOnClickListeners()) v = v.parent as? View ?: throw AssertionError("\"$text\" takes no taps")
        v.performClick()
    }
}
