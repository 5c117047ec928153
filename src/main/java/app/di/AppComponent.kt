package app.di

import android.app.Application
import com.gartalor.MevApp
import dagger.android.AndroidInjector

/**
 * Typed on MevApp. AppComponent2 is its generated implementation.
 */
interface AppComponent : AndroidInjector<MevApp> {

    interface Builder {
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = AppComponent2.builder()
    }
}
