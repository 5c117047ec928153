/*
 * Supplies the capabilities data-access object cached on the database. Each get resolves the
 * MevDatabase, casts it to MevDatabase_Impl and returns the SignalRepository held in its
 * capabilitiesDao field. A CapabilitiesDaoImpl is created and stored only when that field is still
 * empty.
 */
package app.inject;

import com.gartalor.storage.MevDatabase;
import com.gartalor.storage.MevDatabase_Impl;

import javax.inject.Provider;

import app.database.CapabilitiesDaoImpl;
import app.database.SignalRepository;
import dagger.internal.Preconditions;

public final class CapabilitiesDaoFactory implements Provider {
    public final Provider<MevDatabase> mevDatabase;

    public CapabilitiesDaoFactory(Provider<MevDatabase> mevDatabase) {
        this.mevDatabase = mevDatabase;
    }

    @Override public Object get() {
        MevDatabase database = mevDatabase.get();
        // The cache field exists only on MevDatabase_Impl, so any other MevDatabase the provider
        // yields fails here with ClassCastException.
        MevDatabase_Impl impl = (MevDatabase_Impl) database;
        SignalRepository capabilitiesDao;
        // Double-checked creation of the DAO held by the database
        if (impl.capabilitiesDao != null) {
            capabilitiesDao = impl.capabilitiesDao;
        } else {
            synchronized (impl) {
                if (impl.capabilitiesDao == null) {
                    impl.capabilitiesDao = new CapabilitiesDaoImpl(impl);
                }
                capabilitiesDao = impl.capabilitiesDao;
            }
        }
        Preconditions.checkNotNull(capabilitiesDao, "Cannot return null from a non-@Nullable @Provides method");
        return capabilitiesDao;
    }
}
