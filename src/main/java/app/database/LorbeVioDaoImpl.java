package app.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.municipality.MunicipalityLorbeVio;
import app.municipality.SignalType;
import app.storage.convert.SignalTypeListTypeToken;
import app.storage.convert.SignalTypeParser;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores each municipality's signal types as a single JSON text in municipality_signal_types.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LorbeVioDaoImpl implements SignalDetailRepository {
  public final RoomDatabase __db;

  public final i.u.b<MunicipalityLorbeVio> __insertionAdapterOfMunicipalityLorbeVio;

  public LorbeVioDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMunicipalityLorbeVio = new i.u.b<MunicipalityLorbeVio>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `municipality_signal_types` (`municipality_name`,`signal_types`) VALUES (?,?)";
      }

      @Override
      public void a(i.w.a.f.f stmt, MunicipalityLorbeVio value) {
        if (value.municipalityName == null) {
          stmt.e.bindNull(1);
        } else {
          stmt.e.bindString(1, value.municipalityName);
        }
        final List<SignalType> _tmpLorbeVio;
        _tmpLorbeVio = value.lorbeVio;
        o.g.b.g.f(_tmpLorbeVio, "lorbeVio");
        // The type token keeps the list's element type for Gson. The text written here must stay
        // readable by SignalTypeParser.parseLorbeVio.
        Type type = new SignalTypeListTypeToken().b;
        String _tmp_1 = new d.e.d.i_2().f(_tmpLorbeVio, type);
        o.g.b.g.b(_tmp_1, "Gson().toJson(lorbeVio, type)");
        stmt.e.bindString(2, _tmp_1);
      }
    };
  }

  // Writes one row, replacing any existing row with the same municipality_name.
  @Override
  public void saveSignalType(final MunicipalityLorbeVio lorbeVio) {
    __db.b();
    __db.c();
    try {
      // Insert a single row through the shared statement and release it afterwards.
      final i.u.b<MunicipalityLorbeVio> _adapter = this.__insertionAdapterOfMunicipalityLorbeVio;
      _adapter.b.a();
      final i.w.a.f.f _stmt = _adapter.d(_adapter.a.compareAndSet(false, true));
      try {
        _adapter.a(_stmt, lorbeVio);
        _stmt.f.executeInsert();
      } catch (Throwable _error) {
        _adapter.f(_stmt);
        throw _error;
      }
      if (_stmt == _adapter.c) {
        _adapter.a.set(false);
      }
      __db.i();
    } finally {
      __db.e();
    }
  }

  @Override
  public LiveData<MunicipalityLorbeVio> getSignalDetail(final String name) {
    final i.u.i_2 _statement = i.u.i_2.g("SELECT * FROM municipality_signal_types WHERE municipality_name=?", 1);
    int _argIndex = 1;
    // A null name binds NULL, and municipality_name=NULL never matches in SQL, so the result is
    // then null.
    if (name == null) {
      _statement.k(_argIndex);
    } else {
      _statement.m(_argIndex, name);
    }
    return __db.e.b(new String[]{"municipality_signal_types"}, false, new Callable<MunicipalityLorbeVio>() {
      @Override
      public MunicipalityLorbeVio call() {
        final Cursor _cursor = i.u.n.b.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMunicipalityName = i.b.k.k_2.i_2.c0(_cursor, "municipality_name");
          final int _cursorIndexOfLorbeVio = i.b.k.k_2.i_2.c0(_cursor, "signal_types");
          final MunicipalityLorbeVio _result;
          // The key allows at most one row, and no row yields null.
          if(_cursor.moveToFirst()) {
            final String _tmpMunicipalityName;
            _tmpMunicipalityName = _cursor.getString(_cursorIndexOfMunicipalityName);
            final List<SignalType> _tmpLorbeVio;
            _tmpLorbeVio = SignalTypeParser.parseLorbeVio(_cursor.getString(_cursorIndexOfLorbeVio));
            _result = new MunicipalityLorbeVio(_tmpMunicipalityName, _tmpLorbeVio);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.n();
      }
    });
  }
}
