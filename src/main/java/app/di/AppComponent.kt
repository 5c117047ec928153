/*
 * Gives MevApp's injector a builder: pass the Application to application(), then call build(); the
 * static builder() hands back DaggerAppComponent's builder.
 */
package app.di

import android.app.Application
import com.gartalor.MevApp
import dagger.android.AndroidInjector

/**
 * Typed on MevApp. DaggerAppComponent is its generated implementation.
 */
interface AppComponent : AndroidInjector<MevApp> {

    interface Builder {
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = DaggerAppComponent.builder()
    }
}
