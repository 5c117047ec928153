package com.gartalor.storage;

import app.database.MunicipalityRepository;
import app.database.SignalDetailRepository;
import app.database.SignalRepository;

import java.util.List;

/**
 * Implementation of {@link MevDatabase}.
 */
public final class MevDatabase_Impl extends MevDatabase {
    /**
     * volatile, so a repository assigned on one thread is visible to others.
     */
    public volatile SignalRepository _mainDao;

    public volatile SignalDetailRepository _userInfoDao;

    public volatile MunicipalityRepository _vermoedenDao;

    // Gives access to the callback list held by the base database class.
    public static List getCallbacks(MevDatabase_Impl impl) {
        // Returns the base-class field itself, so changes through it reach this instance.
        return impl.h;
    }
}
