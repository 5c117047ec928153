/*
 * Creates, checks and drops the schema of the three app tables for Room's open helper, and passes
 * create and open events on to the database's registered callbacks. createAllTables builds
 * municipalities, municipality_signal_types and capabilities, plus Room's master table with its
 * identity hash. onValidateSchema reads each table back from the file and compares it with the
 * expected column layout, stopping at the first mismatch. The column names and nullability here
 * must match the SQL that the DAO classes bind and read.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.gartalor.storage.MevDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class MevDatabaseOpenHelper extends RoomOpenHelper.Delegate {
  /**
   * Used only to reach the database's callbacks and its open hook.
   */
  public final MevDatabase_Impl database;

  public MevDatabaseOpenHelper(final MevDatabase_Impl database, final int version) {
    // version is passed up to Room's delegate, which compares it with the version stored in the
    // file.
    super(version);
    this.database = database;
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase _db) {
    // IF NOT EXISTS lets this run against a file where some of the tables already exist, without
    // failing.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `municipalities` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
    _db.execSQL("CREATE TABLE IF NOT EXISTS `municipality_signal_types` (`municipality_name` TEXT NOT NULL, `signal_types` TEXT NOT NULL, PRIMARY KEY(`municipality_name`))");
    // Only capabilities has a numeric id; the other two tables are keyed by the municipality name
    // text.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `capabilities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `municipality_name` TEXT NOT NULL, `proactive` INTEGER NOT NULL, `proanonymous` INTEGER NOT NULL, `civactive` INTEGER NOT NULL, `civanonymous` INTEGER NOT NULL)");
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE keeps a single row for this id no matter how often creation runs.
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a8c7fc9f43f3904ed6a3169d0bf355c3')");
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
    final HashMap<String, TableInfo.Column> _columnsMunicipalities = new HashMap<String, TableInfo.Column>(1);
    // The Column arguments are name, type, notNull, primary-key position, default value and
    // created-from. Here name is the sole primary-key column, at position 1.
    _columnsMunicipalities.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysMunicipalities = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesMunicipalities = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoMunicipalities = new TableInfo("municipalities", _columnsMunicipalities, _foreignKeysMunicipalities, _indicesMunicipalities);
    final TableInfo _existingMunicipalities = TableInfo.read(_db, "municipalities");
    if (! _infoMunicipalities.equals(_existingMunicipalities)) {
      return new RoomOpenHelper.ValidationResult(false, "municipalities(com.gartalor.model.Municipality).\n"
              + " Expected:\n" + _infoMunicipalities + "\n"
              + " Found:\n" + _existingMunicipalities);
    }
    final HashMap<String, TableInfo.Column> _columnsMunicipalityLorbeVio = new HashMap<String, TableInfo.Column>(2);
    _columnsMunicipalityLorbeVio.put("municipality_name", new TableInfo.Column("municipality_name", "TEXT", true, 1, null, 1));
    _columnsMunicipalityLorbeVio.put("signal_types", new TableInfo.Column("signal_types", "TEXT", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysMunicipalityLorbeVio = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesMunicipalityLorbeVio = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoMunicipalityLorbeVio = new TableInfo("municipality_signal_types", _columnsMunicipalityLorbeVio, _foreignKeysMunicipalityLorbeVio, _indicesMunicipalityLorbeVio);
    final TableInfo _existingMunicipalityLorbeVio = TableInfo.read(_db, "municipality_signal_types");
    if (! _infoMunicipalityLorbeVio.equals(_existingMunicipalityLorbeVio)) {
      return new RoomOpenHelper.ValidationResult(false, "municipality_signal_types(com.gartalor.model.MunicipalityLorbeVio).\n"
              + " Expected:\n" + _infoMunicipalityLorbeVio + "\n"
              + " Found:\n" + _existingMunicipalityLorbeVio);
    }
    final HashMap<String, TableInfo.Column> _columnsCapabilities = new HashMap<String, TableInfo.Column>(6);
    // id is the only nullable column in the whole schema. This matches CapabilitiesDaoImpl binding
    // NULL for the id of a new row.
    _columnsCapabilities.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
    _columnsCapabilities.put("municipality_name", new TableInfo.Column("municipality_name", "TEXT", true, 0, null, 1));
    _columnsCapabilities.put("proactive", new TableInfo.Column("proactive", "INTEGER", true, 0, null, 1));
    _columnsCapabilities.put("proanonymous", new TableInfo.Column("proanonymous", "INTEGER", true, 0, null, 1));
    _columnsCapabilities.put("civactive", new TableInfo.Column("civactive", "INTEGER", true, 0, null, 1));
    _columnsCapabilities.put("civanonymous", new TableInfo.Column("civanonymous", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysCapabilities = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesCapabilities = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoCapabilities = new TableInfo("capabilities", _columnsCapabilities, _foreignKeysCapabilities, _indicesCapabilities);
    final TableInfo _existingCapabilities = TableInfo.read(_db, "capabilities");
    if (! _infoCapabilities.equals(_existingCapabilities)) {
      return new RoomOpenHelper.ValidationResult(false, "capabilities(com.gartalor.model.Capabilities).\n"
              + " Expected:\n" + _infoCapabilities + "\n"
              + " Found:\n" + _existingCapabilities);
    }
    // Reached only when all three tables match.
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase _db) {
    _db.execSQL("DROP TABLE IF EXISTS `municipalities`");
    _db.execSQL("DROP TABLE IF EXISTS `municipality_signal_types`");
    _db.execSQL("DROP TABLE IF EXISTS `capabilities`");
  }

  @Override
  protected void onCreate(SupportSQLiteDatabase _db) {
    final List<RoomDatabase.Callback> _callbacks = MevDatabase_Impl.getCallbacks(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onCreate(_db);
      }
    }
  }

  @Override
  public void onOpen(SupportSQLiteDatabase _db) {
    // The database's own open handling runs before any registered callback sees the connection.
    MevDatabase_Impl.onOpen(database, _db);
    final List<RoomDatabase.Callback> _callbacks = MevDatabase_Impl.getCallbacks(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onOpen(_db);
      }
    }
  }
}
