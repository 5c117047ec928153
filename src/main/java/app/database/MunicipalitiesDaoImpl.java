/*
 * Keeps the municipalities table, a single-column list of names, in line with a given set of
 * names. saveMunicipalities upserts names through the adapter built in the constructor, and
 * saveNames deletes every name that is outside a supplied list. getMunicipalities exposes the
 * table as LiveData that reruns whenever the table changes. Both write methods wrap their work in
 * one transaction.
 */
package app.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gartalor.model.Municipality;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MunicipalitiesDaoImpl implements MunicipalityRepository {
  public final RoomDatabase __db;

  // Upserts by name, which is the table's primary key, so saving an existing name replaces that
  // row instead of failing.
  public final EntityInsertionAdapter<Municipality> __insertionAdapterOfMunicipality;

  public MunicipalitiesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMunicipality = new EntityInsertionAdapter<Municipality>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `municipalities` (`name`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Municipality value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
      }
    };
  }

  @Override
  public void saveNames(final List<String> names) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM municipalities WHERE municipalities.name NOT IN(");
    StringUtil.appendPlaceholders(_stringBuilder, names.size());
    _stringBuilder.append(")");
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
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Re-queries whenever municipalities changes. It runs without the beginTransaction() bracket that the
  // capabilities reads use.
  @Override public LiveData<List<Municipality>> getMunicipalities() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM municipalities", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"municipalities"}, false, new Callable<List<Municipality>>() {
      @Override
      public List<Municipality> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Rows come back in whatever order SQLite returns them, because the query has no ORDER
          // BY.
          final List<Municipality> _result = new ArrayList<Municipality>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Municipality _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new Municipality(_tmpName);
            _result.add(_item);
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

  @Override
  public void saveMunicipalities(final List<Municipality> municipality) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMunicipality.insert(municipality);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
