/*
 * Room implementation of MevDatabase. createOpenHelper wraps MevDatabaseOpenHelper in a
 * RoomOpenHelper and passes it to the configured SQLite helper factory. createInvalidationTracker
 * watches the three tables that clearAllTables empties. The static getCallbacks and onOpen give
 * code outside the class access to the base class's callback list and to its open step.
 */
package com.gartalor.storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.MevDatabaseOpenHelper;
import app.database.MunicipalityRepository;
import app.database.SignalDetailRepository;
import app.database.SignalRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Implementation of {@link MevDatabase}.
 */
public final class MevDatabase_Impl extends MevDatabase {
    public volatile SignalRepository capabilitiesDao;

    public volatile SignalDetailRepository lorbeVioDao;

    public volatile MunicipalityRepository municipalitiesDao;

    // Gives access to the callback list held by the base database class.
    public static List getCallbacks(MevDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    // Takes the opened database into use, as the base database class does for its own helper.
    public static void onOpen(MevDatabase_Impl impl, SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker is initialised on the same database, so the tracker
        // starts from the database just opened.
        impl.mDatabase = db;
        impl.internalInitInvalidationTracker(db);
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1 is passed to MevDatabaseOpenHelper together with this database.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration,
                new MevDatabaseOpenHelper(this, 1), "a8c7fc9f43f3904ed6a3169d0bf355c3");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig =
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                        .name(configuration.name)
                        .callback(_openCallback)
                        .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no shadow tables or views; the three table names must
        // match the tables deleted in clearAllTables.
        return new InvalidationTracker(this, new HashMap<String, String>(0),
                new HashMap<String, Set<String>>(0),
                "municipalities", "municipality_signal_types", "capabilities");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the deletes and the VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `municipalities`");
            _db.execSQL("DELETE FROM `municipality_signal_types`");
            _db.execSQL("DELETE FROM `capabilities`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so the WAL checkpoint happens even when a DELETE fails. VACUUM runs
            // only outside a transaction, because SQLite refuses to vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
