/*
 * Stores each municipality's list of signal types as one JSON text column in
 * municipality_signal_types, keyed by municipality name. When saveSignalType writes a row, the
 * insert-or-replace adapter built in the constructor serializes the list with Gson.
 * getSignalDetail returns LiveData that reruns on any change to that table and parses the text
 * back into a list through SignalTypeParser.
 */
package app.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.municipality.MunicipalityLorbeVio;
import app.municipality.SignalType;
import app.storage.convert.SignalTypeListTypeToken;
import app.storage.convert.SignalTypeParser;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LorbeVioDaoImpl implements SignalDetailRepository {
  public final RoomDatabase __db;

  // Shared by every saveSignalType call. It binds the name first, then the serialized list.
  public final EntityInsertionAdapter<MunicipalityLorbeVio> __insertionAdapterOfMunicipalityLorbeVio;

  public LorbeVioDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMunicipalityLorbeVio = new EntityInsertionAdapter<MunicipalityLorbeVio>(__db) {
      @Override
      public String createQuery() {
        // A second save for the same municipality_name replaces the earlier row, because that
        // column is the table's primary key.
        return "INSERT OR REPLACE INTO `municipality_signal_types` (`municipality_name`,`signal_types`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MunicipalityLorbeVio value) {
        if (value.getMunicipalityName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMunicipalityName());
        }
        final List<SignalType> _tmpLorbeVio;
        _tmpLorbeVio = value.getLorbeVio();
        // Throws on a null list before anything is bound to the signal_types column.
        Intrinsics.checkParameterIsNotNull(_tmpLorbeVio, "lorbeVio");
        // The type token keeps the list's element type for Gson. The text written here must stay
        // readable by SignalTypeParser.parseLorbeVio.
        Type type = new SignalTypeListTypeToken().getType();
        String _tmp_1 = new Gson().toJson(_tmpLorbeVio, type);
        // Checks that the Gson output is not null before binding it.
        Intrinsics.checkExpressionValueIsNotNull(_tmp_1, "Gson().toJson(lorbeVio, type)");
        stmt.bindString(2, _tmp_1);
      }
    };
  }

  @Override
  public void saveSignalType(final MunicipalityLorbeVio lorbeVio) {
    __db.assertNotSuspendingTransaction();
    // Each call uses its own transaction; a failed insert skips setTransactionSuccessful and rolls
    // back.
    __db.beginTransaction();
    try {
      // Insert a single row through the shared statement and release it afterwards.
      final EntityInsertionAdapter<MunicipalityLorbeVio> _adapter = this.__insertionAdapterOfMunicipalityLorbeVio;
      _adapter.insert(lorbeVio);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<MunicipalityLorbeVio> getSignalDetail(final String name) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM municipality_signal_types WHERE municipality_name=?", 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Only this table is watched, and false means call() runs without a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"municipality_signal_types"}, false, new Callable<MunicipalityLorbeVio>() {
      @Override
      public MunicipalityLorbeVio call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMunicipalityName = CursorUtil.getColumnIndexOrThrow(_cursor, "municipality_name");
          final int _cursorIndexOfLorbeVio = CursorUtil.getColumnIndexOrThrow(_cursor, "signal_types");
          final MunicipalityLorbeVio _result;
          // Only the first row is read; municipality_name is the primary key, so there is at most
          // one.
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
        _statement.release();
      }
    });
  }
}
