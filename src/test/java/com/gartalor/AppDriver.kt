package com.gartalor

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import app.di2.ReportFormStateImpl
import app.di2.UserRepositoryImpl2
import app.di2.UserRepositoryImpl3
import com.gartalor.repo.DaltaTecRepositoryImpl
import com.gartalor.repo.SignalTypeRepositoryImpl
import com.gartalor.repo.UserRepositoryImpl
import com.gartalor.storage.MevDatabase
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

    /** Starts the launcher activity, as in a new process. */
    fun launch(): Activity {
        backend
        freshProcess()
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        return start(Intent(main).setClassName(app, info.name))
    }

    /**
     * Robolectric gives each test a new Application but keeps the app's statics for the whole run,
     * so what a new process starts without is dropped here: MevApp.rateLimiter (Guava, one permit
     * an hour) reads the real clock, not Robolectric's, so its next free permit is set back to its
     * start; the process-wide instances would still hold an earlier test's Application and data.
     */
    private fun freshProcess() {
        val limiter = MevApp.rateLimiter
        limiter.javaClass.superclass.getDeclaredField("nextFreeTicketMicros").apply { isAccessible = true }.setLong(limiter, 0L)
        MevDatabase.instance?.close()
        MevDatabase.instance = null
        UserRepositoryImpl.instance = null
        UserRepositoryImpl2.instance = null
        UserRepositoryImpl3.instance = null
        ReportFormStateImpl.instance = null
        DaltaTecRepositoryImpl.instance = null
        SignalTypeRepositoryImpl.instance = null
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

    /** The first column of the rows a query gives in the app's Room database, mev.db. */
    fun dbColumn(sql: String, vararg args: String): List<String> =
        SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("mev.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, args).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        }
}
