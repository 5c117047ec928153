/*
 * Supplies the SignalDetailRepository cached on the database. get resolves MevDatabase and
 * delegates to the static provideLorbeVioDao, which can also be called directly with a database in
 * hand. One LorbeVioDaoImpl is kept per MevDatabase_Impl, in its lorbeVioDao field.
 */
package app.inject;

import com.gartalor.storage.MevDatabase;
import com.gartalor.storage.MevDatabase_Impl;

import javax.inject.Provider;

import app.database.SignalDetailRepository;
import app.database.LorbeVioDaoImpl;
import dagger.internal.Preconditions;

public final class LorbeVioDaoFactory implements Provider {
    public final Provider<MevDatabase> mevDatabase;

    public LorbeVioDaoFactory(Provider<MevDatabase> mevDatabase) {
        this.mevDatabase = mevDatabase;
    }

    @Override public Object get() {
        return provideLorbeVioDao(mevDatabase.get());
    }

    public static SignalDetailRepository provideLorbeVioDao(MevDatabase mevDatabase) {
        // Only MevDatabase_Impl carries the lorbeVioDao cache, so any other MevDatabase subclass
        // fails this cast with ClassCastException.
        MevDatabase_Impl impl = (MevDatabase_Impl) mevDatabase;
        SignalDetailRepository lorbeVioDao;
        // Double-checked creation of the DAO held by the database
        if (impl.lorbeVioDao != null) {
            lorbeVioDao = impl.lorbeVioDao;
        } else {
            // The capabilities and municipalities factories lock this same database object, so
            // first-time DAO creation in all three factories waits on one monitor.
            synchronized (impl) {
                // Rechecked under the database lock, so concurrent first calls still store a
                // single LorbeVioDaoImpl.
                if (impl.lorbeVioDao == null) {
                    impl.lorbeVioDao = new LorbeVioDaoImpl(impl);
                }
                lorbeVioDao = impl.lorbeVioDao;
            }
        }
        Preconditions.checkNotNull(lorbeVioDao, "Cannot return null from a non-@Nullable @Provides method");
        return lorbeVioDao;
    }
}
