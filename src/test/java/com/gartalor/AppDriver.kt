package com.gartalor

import android.app.Activity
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

    /** Starts the launcher activity as in a new process, so the startup sync runs. */
    fun launch(): Activity {
        backend
        // The startup rate limiter reads the real clock (System.nanoTime), which Robolectric does
        // not move: a new process's limiter has its first permit free at once.
        Class.forName("com.google.common.util.concurrent.SmoothRateLimiter").getDeclaredField("nextFreeTicketMicros")
            .apply { isAccessible = true }.setLong(MevApp.rateLimiter, 0)
        // A new process: none of the app's process-wide instances of an earlier test (its database,
        // form states, repositories) is kept.
        com.gartalor.storage.MevDatabase.instance = null
        app.di2.UserRepositoryImpl2.instance = null
        app.di2.UserRepositoryImpl3.instance = null
        app.di2.ReportFormStateImpl.instance = null
        com.gartalor.repo.UserRepositoryImpl.instance = null
        com.gartalor.repo.DaltaTecRepositoryImpl.instance = null
        com.gartalor.repo.SignalTypeRepositoryImpl.instance = null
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
