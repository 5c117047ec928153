/*
 * Returns one process-wide MevDatabase. get passes the resolved Application to provideDatabase,
 * which reuses MevDatabase.instance or builds and stores a new one while holding the Companion
 * lock. Once an instance exists, later calls ignore their Application argument.
 */
package app.inject;

import android.app.Application;
import android.content.Context;

import com.gartalor.storage.MevDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DatabaseFactory implements Provider {
    public final Provider<Application> application;

    public DatabaseFactory(Provider<Application> application) {
        this.application = application;
    }

    @Override public Object get() {
        return provideDatabase(application.get());
    }

    public static MevDatabase provideDatabase(Application application) {
        MevDatabase.Companion companion = MevDatabase.Companion;
        MevDatabase instance = MevDatabase.instance;
        // Builds the database from the application context on first use
        if (instance == null) {
            synchronized (companion) {
                // Another thread may have stored one while this one waited for the lock.
                instance = MevDatabase.instance;
                if (instance == null) {
                    // buildDatabase receives the application-level context from
                    // getApplicationContext, not the Application object passed in.
                    Context applicationContext = application.getApplicationContext();
                    instance = MevDatabase.Companion.buildDatabase(applicationContext);
                    MevDatabase.instance = instance;
                }
            }
        }
        // Throws NullPointerException with this message if buildDatabase returned null.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
