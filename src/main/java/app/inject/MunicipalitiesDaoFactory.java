/*
 * Hands out the MunicipalityRepository cached on the database. Each get casts the resolved
 * MevDatabase to MevDatabase_Impl and returns its municipalitiesDao. The first time, it builds a
 * MunicipalitiesDaoImpl under the database's monitor. Repeated calls on the same database return
 * the same object.
 */
package app.inject;

import com.gartalor.storage.MevDatabase;
import com.gartalor.storage.MevDatabase_Impl;

import javax.inject.Provider;

import app.database.MunicipalitiesDaoImpl;
import app.database.MunicipalityRepository;
import dagger.internal.Preconditions;

public final class MunicipalitiesDaoFactory implements Provider {
    public final Provider<MevDatabase> mevDatabase;

    public MunicipalitiesDaoFactory(Provider<MevDatabase> mevDatabase) {
        this.mevDatabase = mevDatabase;
    }

    @Override public Object get() {
        MevDatabase database = mevDatabase.get();
        MevDatabase_Impl impl = (MevDatabase_Impl) database;
        MunicipalityRepository municipalityRepository;
        // Double-checked creation of the DAO held by the database
        if (impl.municipalitiesDao != null) {
            municipalityRepository = impl.municipalitiesDao;
        } else {
            synchronized (impl) {
                // The field is read again inside the lock because another thread may have stored a
                // DAO after the first check. Without this, a second MunicipalitiesDaoImpl would
                // replace the first.
                if (impl.municipalitiesDao == null) {
                    impl.municipalitiesDao = new MunicipalitiesDaoImpl(impl);
                }
                municipalityRepository = impl.municipalitiesDao;
            }
        }
        Preconditions.checkNotNull(municipalityRepository, "Cannot return null from a non-@Nullable @Provides method");
        return municipalityRepository;
    }
}
