/*
 * Sets up the application process when it starts. Dagger builds the app component and injects this
 * instance. The security provider is updated and a TLSv1.2 context is created. Fabric then starts
 * with the Crashlytics, Answers and Beta kits. The injected dispatching injector is handed to
 * Dagger's Android integration through androidInjector.
 */
package com.gartalor

import androidx.multidex.MultiDexApplication
import app.di.AppComponent
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.beta.Beta
import com.crashlytics.android.core.CrashlyticsCore
import com.google.android.gms.security.ProviderInstaller
import com.google.common.util.concurrent.RateLimiter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.fabric.sdk.android.Fabric
import javax.inject.Inject
import javax.net.ssl.SSLContext

class MevApp : MultiDexApplication(), HasAndroidInjector {
  @Inject
  lateinit var androidInjector: DispatchingAndroidInjector<Any>

  /**
   * This reads the lateinit field, so it throws if called before initDagger has run.
   */
  override fun androidInjector(): AndroidInjector<Any> = androidInjector

  private fun initKits() {
    // A false firebase_enabled_default resource makes this true, and it is passed as the last
    // CrashlyticsCore argument.
    val crashReportingDisabled = !resources.getBoolean(R.bool.firebase_enabled_default)

    Fabric.with(
      this,
      Crashlytics(
        Answers(),
        Beta(),
        CrashlyticsCore(1.0f, null, null, crashReportingDisabled)
      )
    )
  }

  private fun initDagger() {
    AppComponent.builder()
      .application(this)
      .build()
      .inject(this)
  }

  private fun initTls() {
    try {
      ProviderInstaller.installIfNeeded(applicationContext)
      val sslContext = SSLContext.getInstance("TLSv1.2")
      sslContext.init(null, null, null)

      // This is a hack to create ssl engine and trigger initialisation of default keystores
      sslContext.createSSLEngine()
    } catch (e: Exception) {
      // Any failure is only printed, including one from installing the Play services provider, so
      // startup goes on.
      e.printStackTrace()
    }
  }

  override fun onCreate() {
    super.onCreate()
    // This runs first so that androidInjector is set before anything asks the application for
    // injection.
    initDagger()
    initTls()
    initKits()
  }

  companion object {
    // One permit per hour
    val rateLimiter: RateLimiter = RateLimiter.create(1.0 / 3600)
  }
}
