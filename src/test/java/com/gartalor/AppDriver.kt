package com.gartalor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import app.device.AndroidDeviceInfo
import app.inject.ApiEndPoint
import app.inject.RetrofitFactory
import app.inject.UserServiceFactory
import com.gartalor.http.request.PilotGroup
import com.gartalor.http.request.UserActivation
import com.gartalor.http.request.UserActivationCitizen
import com.gartalor.http.request.UserRegistration
import com.gartalor.model.Email
import com.gartalor.model.Municipality
import com.gartalor.model.PhoneNumber
import com.gartalor.model.ReportingGroup
import com.gartalor.model.User
import com.gartalor.model.UserMunicipality
import com.gartalor.model.UserType
import com.gartalor.storage.MevDatabase
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import type.ActivationType
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.time.Duration
import java.util.WeakHashMap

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

    /** The app's own REST service, pointed at the stand-in. */
    fun api() = UserServiceFactory.provideUserService(RetrofitFactory.provideRetrofit(
        ApiEndPoint(backend.baseUrl()), AndroidDeviceInfo(RuntimeEnvironment.getApplication())))

    /**
     * A professional registered at the stand-in through the app's REST service (user/register, then
     * user/activate with the e-mailed code), in the given districts with their report groups,
     * stored as the app stores its user, the districts with the given activation.
     */
    fun activatedProfessional(
        email: String, name: String = "Pim Prof", phone: String = "0612345678", department: String = "",
        vararg districts: Pair<String, ReportingGroup> = arrayOf("Testdorp" to ReportingGroup("rg-td-noord", "Team Noord")),
        activation: ActivationType = ActivationType.ACTIVE
    ): User {
        val user = User(name, Email(email), PhoneNumber(phone), department,
            districts.map { UserMunicipality(Municipality(it.first), activation, "districtAppUser", it.second) },
            Municipality(districts[0].first))
        user.activationToken = runBlocking {
            api().register(UserRegistration.create(user))
            api().activateUser(UserActivation("test-device", "test", backend.activationCode(email) + "-" + email))
        }
        return storeUser(user)
    }

    /**
     * A citizen of a pilot group, registered at the stand-in with the group's code
     * (user/register-pilot), stored as the app stores its user: no contact details yet.
     */
    fun activatedCitizen(district: String = "Voorbeeldstad", pilot: ReportingGroup = ReportingGroup("pg-vs-1", "Pilot Centrum"), code: String = "VS01"): User {
        val token = runBlocking { api().registerPilot(UserActivationCitizen(listOf(PilotGroup(pilot._id, code)))) }
        return storeUser(User("", Email(""), PhoneNumber(""), "",
            listOf(UserMunicipality(Municipality(district), ActivationType.ACTIVE, "districtAppUser", pilot)),
            Municipality(district), token, UserType.CITIZEN))
    }

    /** Stores the user as the app does: Gson JSON under "USER" in the "UserPrefs" preferences. */
    fun storeUser(user: User): User {
        prefs().edit().putString("USER", Gson().toJson(user, User::class.java)).commit()
        return user
    }

    /** The user as the app stored it last, or null. */
    fun storedUser(): User? = prefs().getString("USER", null)?.let { Gson().fromJson(it, User::class.java) }

    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)

    /** Runs the block with the base URLs in these settings pointing at a port nobody listens on. */
    fun <T> unreachable(vararg settings: String, block: () -> T): T {
        val port = backend.port()
        val urls = settings.associateWith { System.getProperty(it) }
        val closedPort = ServerSocket(0).use { it.localPort }
        urls.forEach { (key, url) -> System.setProperty(key, url.replace(":$port/", ":$closedPort/")) }
        try {
            return block()
        } finally {
            urls.forEach { (key, url) -> System.setProperty(key, url) }
        }
    }

    /** Starts the launcher activity, as in a new process. */
    fun launch(): Activity {
        backend
        freshProcess()
        val app = RuntimeEnvironment.getApplication()
        // A device has an id; Robolectric's settings start without one.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        return start(Intent(main).setClassName(app, info.name))
    }

    /**
     * Robolectric gives each test a new Application but keeps the app's statics for the whole run,
     * so what a new process starts without is dropped here: MevApp.rateLimiter (Guava, one permit
     * an hour) reads the real clock, not Robolectric's, so its next free permit is set back to its
     * start; MevDatabase.instance would still be an earlier test's database, and the form states
     * and repositories kept in companions an earlier test's values.
     */
    private fun freshProcess() {
        val limiter = MevApp.rateLimiter
        limiter.javaClass.superclass.getDeclaredField("nextFreeTicketMicros").apply { isAccessible = true }.setLong(limiter, 0L)
        MevDatabase.instance?.close()
        MevDatabase.instance = null
        app.di2.EditableUserRepository.instance = null
        app.di2.UserReaderRepositoryImpl.instance = null
        app.di2.ReportFormStateImpl.instance = null
        com.gartalor.repo.UserRepositoryImpl.instance = null
        com.gartalor.repo.DaltaTecRepositoryImpl.instance = null
        com.gartalor.repo.SignalTypeRepositoryImpl.instance = null
        // Material's snackbar queue is static too: one left showing by an earlier test would hold back the next.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    private val controllers = WeakHashMap<Activity, ActivityController<out Activity>>()

    /** Builds and resumes the activity the intent names, as the system would. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().let { controllers[it.get()] = it; it.get() }
    }

    /** Rebuilds the activity as a configuration change (a turned screen) does; the new instance. */
    fun recreate(activity: Activity): Activity =
        controllers.remove(activity)!!.recreate().let { controllers[it.get()] = it; it.get() }

    /** The activity the given one started last, started in turn; or null. */
    fun next(from: Activity): Activity? = shadowOf(from).nextStartedActivity?.let { start(it) }

    /**
     * Runs the main looper, giving the network threads time, until the condition holds; the app's
     * clock goes on as the real one does, so its delayed tasks (a loading screen's minimum time) run.
     */
    fun settle(timeoutMs: Long = 15000, until: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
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
        if (!type.isInstance(current)) throw AssertionError("${type.simpleName} not shown; last: $current")
        return type.cast(current)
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

    /** The first column of the rows a query gives in the app's Room database, mev.db. */
    fun dbColumn(sql: String, vararg args: String): List<String> =
        SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("mev.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, args).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        }
}
