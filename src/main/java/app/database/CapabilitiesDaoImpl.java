/*
 * Stores and reads reporting capabilities per municipality in the capabilities table, and pairs
 * them with rows of municipalities when read. Writes go through one insert-or-replace adapter
 * built in the constructor, and saveNames removes rows whose municipality_name is outside a given
 * list. The two LiveData reads first collect municipality names from a cursor into an ArrayMap.
 * They hand that map to loadCapabilities, which fills each key with its capabilities row, and then
 * walk the cursor again to pair each municipality with its entry. Both reads watch the
 * capabilities and municipalities tables, so a write to either one reruns the query.
 */
package app.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.municipality.Capabilities;
import app.municipality.MunicipalityCapabilities;
import app.municipality.ReportingCapability;

import com.gartalor.model.Municipality;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CapabilitiesDaoImpl implements SignalRepository {
  // Every statement, transaction and invalidation tracker in this class goes through this
  // database.
  public final RoomDatabase __db;

  // Created once in the constructor and reused for every row saveLorbeVio writes. Its bind order
  // must match the six columns listed in createQuery.
  public final EntityInsertionAdapter<Capabilities> __insertionAdapterOfCapabilities;

  public CapabilitiesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCapabilities = new EntityInsertionAdapter<Capabilities>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: a row whose id already exists is replaced instead of failing on the
        // primary key.
        return "INSERT OR REPLACE INTO `capabilities` (`id`,`municipality_name`,`proactive`,`proanonymous`,`civactive`,`civanonymous`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Capabilities value) {
        // A null id binds NULL. Because id is INTEGER PRIMARY KEY AUTOINCREMENT in the schema,
        // SQLite then assigns the next id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getMunicipalityName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMunicipalityName());
        }
        // Each ReportingCapability is flattened into two integer columns, with booleans stored as
        // 1 or 0, and a null capability binds NULL to both of its columns. Example: active true
        // and anonymous false bind 1 and 0.
        final ReportingCapability _tmpProfessionals = value.getProfessionals();
        if (_tmpProfessionals != null) {
          final int _tmp;
          _tmp = _tmpProfessionals.getActive() ? 1 : 0;
          stmt.bindLong(3, _tmp);
          final int _tmp_1;
          _tmp_1 = _tmpProfessionals.getAnonymous() ? 1 : 0;
          stmt.bindLong(4, _tmp_1);
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
        }
        // Citizens fill columns 5 and 6 the same way professionals fill columns 3 and 4.
        final ReportingCapability _tmpCitizens = value.getCitizens();
        if (_tmpCitizens != null) {
          final int _tmp_2;
          _tmp_2 = _tmpCitizens.getActive() ? 1 : 0;
          stmt.bindLong(5, _tmp_2);
          final int _tmp_3;
          _tmp_3 = _tmpCitizens.getAnonymous() ? 1 : 0;
          stmt.bindLong(6, _tmp_3);
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
  }

  @Override
  public void saveNames(final List<String> names) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM capabilities WHERE municipality_name NOT IN(");
    StringUtil.appendPlaceholders(_stringBuilder, names.size());
    _stringBuilder.append(")");
    // The statement is compiled and bound before the transaction opens; only the execute step runs
    // inside it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : names) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    // endTransaction() sits in finally so it runs even when the delete throws; setTransactionSuccessful() is reached only
    // when the delete succeeds.
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveLorbeVio(final List<Capabilities> capabilities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one beginTransaction()/endTransaction() bracket, and a
      // throw on any row skips setTransactionSuccessful().
      __insertionAdapterOfCapabilities.insert(capabilities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<MunicipalityCapabilities> getSignalType(final String name) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM municipalities WHERE name = ?", 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    // Listing both tables means a write to either one reruns call(), so the pairing stays current.
    return __db.getInvalidationTracker().createLiveData(new String[]{"capabilities","municipalities"}, true, new Callable<MunicipalityCapabilities>() {
      @Override
      public MunicipalityCapabilities call() {
        // The municipality rows and the capabilities lookup are read inside one transaction, so
        // both see the same data.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final ArrayMap<String, Capabilities> _collectionCapabilities = new ArrayMap<String, Capabilities>();
            // This first pass only gathers names as keys with null values; loadCapabilities
            // replaces the values it can find.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfName);
              _collectionCapabilities.put(_tmpKey, null);
            }
            // Rewinds to before the first row so the cursor can be read again after the lookup.
            _cursor.moveToPosition(-1);
            loadCapabilities(_collectionCapabilities);
            final MunicipalityCapabilities _result;
            // Only the first row is used. Since name is the primary key of municipalities, at most
            // one row matches.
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
              // A name with no capabilities row stays mapped to null, so the result carries null
              // capabilities and is not dropped.
              _tmpCapabilitiesCollection = _collectionCapabilities.get(_cursor.getString(_cursorIndexOfName));
              _result = new MunicipalityCapabilities(_tmpMunicipality,_tmpCapabilitiesCollection);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the acquired query to Room's pool once the callable is garbage-collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Uses the same two-pass lookup as getSignalType, but over every municipality, and produces one
  // entry per row in cursor order.
  @Override public LiveData<List<MunicipalityCapabilities>> getLorbeVio() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM municipalities", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"capabilities","municipalities"}, true, new Callable<List<MunicipalityCapabilities>>() {
      @Override
      public List<MunicipalityCapabilities> call() {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final ArrayMap<String, Capabilities> _collectionCapabilities = new ArrayMap<String, Capabilities>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfName);
              _collectionCapabilities.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            loadCapabilities(_collectionCapabilities);
            // Sized from the cursor count because every row yields exactly one entry.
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
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Fills _map in place: each key that has a capabilities row gets a Capabilities built from that
  // row, and keys without a row keep their current value. An empty map returns at once without
  // querying.
  public final void loadCapabilities(final ArrayMap<String, Capabilities> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks of at most 999 keys.
    if (_map.size() > 999) {
      ArrayMap<String, Capabilities> _tmpInnerMap = new ArrayMap<String, Capabilities>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // Example: 2500 keys are queried as chunks of 999, 999 and 502. Each chunk is filled by a
      // recursive call and copied back with putAll, which only overwrites keys already present.
      // This keeps every IN list at 999 bound parameters or fewer.
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadCapabilities(_tmpInnerMap);
          _map.putAll((Map<String, Capabilities>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, Capabilities>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk. With exactly 1998 keys this step is skipped, because
      // _tmpIndex was reset to 0 after the second full chunk.
      if (_tmpIndex > 0) {
        loadCapabilities(_tmpInnerMap);
        _map.putAll((Map<String, Capabilities>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`municipality_name`,`proactive`,`proanonymous`,`civactive`,`civanonymous` FROM `capabilities` WHERE `municipality_name` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one argument per key and no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // This query opens no transaction of its own; both callers in this class already hold one when
    // they call this method.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "municipality_name");
      // Without a municipality_name column the rows can't be matched to keys, so the map is left
      // unfilled.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfMunicipalityName = CursorUtil.getColumnIndex(_cursor, "municipality_name");
      final int _cursorIndexOfProactive = CursorUtil.getColumnIndex(_cursor, "proactive");
      final int _cursorIndexOfProanonymous = CursorUtil.getColumnIndex(_cursor, "proanonymous");
      final int _cursorIndexOfCivactive = CursorUtil.getColumnIndex(_cursor, "civactive");
      final int _cursorIndexOfCivanonymous = CursorUtil.getColumnIndex(_cursor, "civanonymous");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose name is not a key are skipped. If several rows share one name, each put
        // overwrites the previous one, so the last row the cursor returns is kept.
        if (_map.containsKey(_tmpKey)) {
          final Capabilities _item_1;
          final Long _tmpId;
          // Every column index is checked for -1, so a missing column yields null or false instead
          // of throwing.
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
          // The nested ReportingCapability is null only when both of its columns are missing or
          // NULL. Otherwise a missing column reads as false. Example: proactive 1 and proanonymous
          // 0 give active true and anonymous false.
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
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
