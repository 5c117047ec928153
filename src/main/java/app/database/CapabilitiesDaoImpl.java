package app.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.municipality.Capabilities;
import app.municipality.MunicipalityCapabilities;
import app.municipality.ReportingCapability;

import com.gartalor.model.Municipality;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CapabilitiesDaoImpl implements SignalRepository {
  public final RoomDatabase __db;

  public final i.u.b<Capabilities> __insertionAdapterOfCapabilities;

  public CapabilitiesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCapabilities = new i.u.b<Capabilities>(__db) {
      @Override
      public String c() {
        // OR REPLACE overwrites a row whose id already exists instead of rejecting the insert.
        return "INSERT OR REPLACE INTO `capabilities` (`id`,`municipality_name`,`proactive`,`proanonymous`,`civactive`,`civanonymous`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void a(i.w.a.f.f stmt, Capabilities value) {
        // A null id binds NULL into the AUTOINCREMENT key, so SQLite assigns a new id and the
        // insert adds a row rather than replacing one.
        if (value.id == null) {
          stmt.e.bindNull(1);
        } else {
          stmt.e.bindLong(1, value.id);
        }
        if (value.municipalityName == null) {
          stmt.e.bindNull(2);
        } else {
          stmt.e.bindString(2, value.municipalityName);
        }
        // Each ReportingCapability is stored as two 0/1 integers, active then anonymous;
        // active=true, anonymous=false binds 1 and 0.
        final ReportingCapability _tmpProfessionals = value.professionals;
        if (_tmpProfessionals != null) {
          final int _tmp;
          _tmp = _tmpProfessionals.active ? 1 : 0;
          stmt.e.bindLong(3, _tmp);
          final int _tmp_1;
          _tmp_1 = _tmpProfessionals.anonymous ? 1 : 0;
          stmt.e.bindLong(4, _tmp_1);
        } else {
          stmt.e.bindNull(3);
          stmt.e.bindNull(4);
        }
        final ReportingCapability _tmpCitizens = value.citizens;
        if (_tmpCitizens != null) {
          final int _tmp_2;
          _tmp_2 = _tmpCitizens.active ? 1 : 0;
          stmt.e.bindLong(5, _tmp_2);
          final int _tmp_3;
          _tmp_3 = _tmpCitizens.anonymous ? 1 : 0;
          stmt.e.bindLong(6, _tmp_3);
        } else {
          stmt.e.bindNull(5);
          stmt.e.bindNull(6);
        }
      }
    };
  }

  // Deletes every capabilities row whose name is not in names. There is one placeholder per name,
  // bound in list order starting at 1.
  @Override
  public void saveNames(final List<String> names) {
    __db.b();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM capabilities WHERE municipality_name NOT IN(");
    i.u.n.c.a(_stringBuilder, names.size());
    _stringBuilder.append(")");
    final i.w.a.f.f _stmt = __db.d(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : names) {
      // A null entry binds SQL NULL. NOT IN against a list that holds NULL is never true, so no
      // row is deleted then.
      if (_item == null) {
        _stmt.e.bindNull(_argIndex);
      } else {
        _stmt.e.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.c();
    // __db.e() sits in finally so it runs even when the delete throws; __db.i() is reached only
    // when the delete succeeds.
    try {
      _stmt.a();
      __db.i();
    } finally {
      __db.e();
    }
  }

  @Override
  public void saveLorbeVio(final List<Capabilities> capabilities) {
    __db.b();
    __db.c();
    try {
      // The whole list is written inside one __db.c()/__db.e() bracket, and a throw on any row
      // skips __db.i().
      __insertionAdapterOfCapabilities.e(capabilities);
      __db.i();
    } finally {
      __db.e();
    }
  }

  // Emits the municipality with this name together with its capabilities, and re-runs when either
  // table changes. It emits null when no municipality has that name.
  @Override
  public LiveData<MunicipalityCapabilities> getSignalType(final String name) {
    final i.u.i_2 _statement = i.u.i_2.g("SELECT * FROM municipalities WHERE name = ?", 1);
    int _argIndex = 1;
    _statement.m(_argIndex, name);
    return __db.e.b(new String[]{"capabilities","municipalities"}, true, new Callable<MunicipalityCapabilities>() {
      @Override
      public MunicipalityCapabilities call() {
        __db.c();
        try {
          final Cursor _cursor = i.u.n.b.a(__db, _statement, true, null);
          try {
            final int _cursorIndexOfName = i.b.k.k_2.i_2.c0(_cursor, "name");
            final i.e.a<String, Capabilities> _collectionCapabilities = new i.e.a<String, Capabilities>();
            // The first pass collects every name as a key, so all capabilities load in one batched
            // lookup instead of one query per row.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfName);
              _collectionCapabilities.put(_tmpKey, null);
            }
            // Rewinds to before the first row so the next pass starts from the top.
            _cursor.moveToPosition(-1);
            loadCapabilities(_collectionCapabilities);
            final MunicipalityCapabilities _result;
            if (_cursor.moveToFirst()) {
              final Municipality _tmpMunicipality;
              if (!(_cursor.isNull(_cursorIndexOfName))) {
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfName);
                _tmpMunicipality = new Municipality(_tmp);
              } else {
                _tmpMunicipality = null;
              }
              final Capabilities _tmpCapabilitiesCollection;
              // Null when no capabilities row carries this name.
              _tmpCapabilitiesCollection = _collectionCapabilities.get(_cursor.getString(_cursorIndexOfName));
              _result = new MunicipalityCapabilities(_tmpMunicipality,_tmpCapabilitiesCollection);
            } else {
              _result = null;
            }
            __db.i();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.e();
        }
      }

      @Override
      public void finalize() {
        _statement.n();
      }
    });
  }

  // Works like getSignalType for every municipality, giving one result per municipalities row in
  // cursor order.
  @Override public LiveData<List<MunicipalityCapabilities>> getLorbeVio() {
    final i.u.i_2 _statement = i.u.i_2.g("SELECT * FROM municipalities", 0);
    return __db.e.b(new String[]{"capabilities","municipalities"}, true, new Callable<List<MunicipalityCapabilities>>() {
      @Override
      public List<MunicipalityCapabilities> call() {
        __db.c();
        try {
          final Cursor _cursor = i.u.n.b.a(__db, _statement, true, null);
          try {
            final int _cursorIndexOfName = i.b.k.k_2.i_2.c0(_cursor, "name");
            final i.e.a<String, Capabilities> _collectionCapabilities = new i.e.a<String, Capabilities>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfName);
              _collectionCapabilities.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            loadCapabilities(_collectionCapabilities);
            final List<MunicipalityCapabilities> _result = new ArrayList<MunicipalityCapabilities>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final MunicipalityCapabilities _item;
              final Municipality _tmpMunicipality;
              if (!(_cursor.isNull(_cursorIndexOfName))) {
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfName);
                _tmpMunicipality = new Municipality(_tmp);
              } else {
                _tmpMunicipality = null;
              }
              final Capabilities _tmpCapabilitiesCollection;
              _tmpCapabilitiesCollection = _collectionCapabilities.get(_cursor.getString(_cursorIndexOfName));
              _item = new MunicipalityCapabilities(_tmpMunicipality,_tmpCapabilitiesCollection);
              _result.add(_item);
            }
            __db.i();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.e();
        }
      }

      @Override
      public void finalize() {
        _statement.n();
      }
    });
  }

  // Sets each key of _map to its capabilities row and leaves null for names that have no row. An
  // empty map returns without querying.
  public final void loadCapabilities(final i.e.a<String, Capabilities> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks of at most 999 keys.
    if (_map.g > 999) {
      i.e.a<String, Capabilities> _tmpInnerMap = new i.e.a<String, Capabilities>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.g;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.i(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadCapabilities(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new i.e.a<String, Capabilities>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadCapabilities(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`municipality_name`,`proactive`,`proanonymous`,`civactive`,`civanonymous` FROM `capabilities` WHERE `municipality_name` IN (");
    final int _inputSize = __mapKeySet.size();
    i.u.n.c.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final i.u.i_2 _stmt = i.u.i_2.g(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.k(_argIndex);
      } else {
        _stmt.m(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = i.u.n.b.a(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = i.b.k.k_2.i_2.b0(_cursor, "municipality_name");
      // Without the key column no row can be matched, so every value stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = i.b.k.k_2.i_2.b0(_cursor, "id");
      final int _cursorIndexOfMunicipalityName = i.b.k.k_2.i_2.b0(_cursor, "municipality_name");
      final int _cursorIndexOfProactive = i.b.k.k_2.i_2.b0(_cursor, "proactive");
      final int _cursorIndexOfProanonymous = i.b.k.k_2.i_2.b0(_cursor, "proanonymous");
      final int _cursorIndexOfCivactive = i.b.k.k_2.i_2.b0(_cursor, "civactive");
      final int _cursorIndexOfCivanonymous = i.b.k.k_2.i_2.b0(_cursor, "civanonymous");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose name was not requested are skipped.
        if (_map.containsKey(_tmpKey)) {
          final Capabilities _item_1;
          final Long _tmpId;
          if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpMunicipalityName;
          if (_cursorIndexOfMunicipalityName == -1) {
            _tmpMunicipalityName = null;
          } else {
            _tmpMunicipalityName = _cursor.getString(_cursorIndexOfMunicipalityName);
          }
          final ReportingCapability _tmpProfessionals;
          // If both columns are missing or NULL, the capability is null; if only one is, that flag
          // reads as false.
          if (((_cursorIndexOfProactive == -1 || _cursor.isNull(_cursorIndexOfProactive))) && ((_cursorIndexOfProanonymous == -1 || _cursor.isNull(_cursorIndexOfProanonymous)))) {
            _tmpProfessionals = null;
          } else {
            final boolean _tmpActive;
            _tmpActive = _cursorIndexOfProactive == -1 ? false : _cursor.getInt(_cursorIndexOfProactive) != 0;
            final boolean _tmpAnonymous;
            _tmpAnonymous = _cursorIndexOfProanonymous == -1 ? false : _cursor.getInt(_cursorIndexOfProanonymous) != 0;
            _tmpProfessionals = new ReportingCapability(_tmpActive,_tmpAnonymous);
          }
          final ReportingCapability _tmpCitizens;
          if (((_cursorIndexOfCivactive == -1 || _cursor.isNull(_cursorIndexOfCivactive))) && ((_cursorIndexOfCivanonymous == -1 || _cursor.isNull(_cursorIndexOfCivanonymous)))) {
            _tmpCitizens = null;
          } else {
            final boolean _tmpActive_1;
            _tmpActive_1 = _cursorIndexOfCivactive == -1 ? false : _cursor.getInt(_cursorIndexOfCivactive) != 0;
            final boolean _tmpAnonymous_1;
            _tmpAnonymous_1 = _cursorIndexOfCivanonymous == -1 ? false : _cursor.getInt(_cursorIndexOfCivanonymous) != 0;
            _tmpCitizens = new ReportingCapability(_tmpActive_1,_tmpAnonymous_1);
          }
          _item_1 = new Capabilities(_tmpId,_tmpMunicipalityName,_tmpProfessionals,_tmpCitizens);
          // The table does not make municipality_name unique, so a later row with the same name
          // replaces an earlier one.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
