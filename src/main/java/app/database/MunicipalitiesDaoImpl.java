package app.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.gartalor.model.Municipality;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MunicipalitiesDaoImpl implements MunicipalityRepository {
  public final RoomDatabase __db;

  public final i.u.b<Municipality> __insertionAdapterOfMunicipality;

  public MunicipalitiesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMunicipality = new i.u.b<Municipality>(__db) {
      @Override
      public String c() {
        // name is the primary key, so saving a municipality whose name already exists replaces
        // that row.
        return "INSERT OR REPLACE INTO `municipalities` (`name`) VALUES (?)";
      }

      @Override
      public void a(i.w.a.f.f stmt, Municipality value) {
        if (value.name == null) {
          stmt.e.bindNull(1);
        } else {
          stmt.e.bindString(1, value.name);
        }
      }
    };
  }

  // Removes municipalities whose name is not in names. A null entry binds SQL NULL, NOT IN then
  // matches no row, and nothing is deleted.
  @Override
  public void saveNames(final List<String> names) {
    __db.b();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM municipalities WHERE municipalities.name NOT IN(");
    i.u.n.c.a(_stringBuilder, names.size());
    _stringBuilder.append(")");
    final i.w.a.f.f _stmt = __db.d(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : names) {
      if (_item == null) {
        _stmt.e.bindNull(_argIndex);
      } else {
        _stmt.e.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.c();
    try {
      _stmt.a();
      __db.i();
    } finally {
      __db.e();
    }
  }

  // Re-queries whenever municipalities changes. It runs without the __db.c() bracket that the
  // capabilities reads use.
  @Override public LiveData<List<Municipality>> getMunicipalities() {
    final i.u.i_2 _statement = i.u.i_2.g("SELECT * FROM municipalities", 0);
    return __db.e.b(new String[]{"municipalities"}, false, new Callable<List<Municipality>>() {
      @Override
      public List<Municipality> call() {
        final Cursor _cursor = i.u.n.b.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = i.b.k.k_2.i_2.c0(_cursor, "name");
          final List<Municipality> _result = new ArrayList<Municipality>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Municipality _item;
            final String _tmpName;
            // name is declared NOT NULL, so every row yields a name.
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
        _statement.n();
      }
    });
  }

  // Duplicate names in the list collapse to one row, the one written last.
  @Override
  public void saveMunicipalities(final List<Municipality> municipality) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfMunicipality.e(municipality);
      __db.i();
    } finally {
      __db.e();
    }
  }
}
