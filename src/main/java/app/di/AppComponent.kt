package app.di

import com.gartalor.MevApp

/**
 * Typed on MevApp. The nested Builder declares no methods.
 */
interface AppComponent : k.b.a<MevApp> {

    interface Builder {

    }

}
