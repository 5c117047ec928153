package app.database;

import com.gartalor.storage.MevDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates the three tables and checks the tables of an existing file against the layout expected
 * here.
 */
public class MevDatabaseOpenHelper extends i.u.h.a {
  public final MevDatabase_Impl database;

  public MevDatabaseOpenHelper(final MevDatabase_Impl database, final int version) {
    super(version);
    this.database = database;
  }

  /**
   * IF NOT EXISTS keeps each statement from failing when its table is already present.
   */
  @Override
  public void a(i.w.a.b _db) {
    ((i.w.a.f.a)_db).e.execSQL("CREATE TABLE IF NOT EXISTS `municipalities` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
    ((i.w.a.f.a)_db).e.execSQL("CREATE TABLE IF NOT EXISTS `municipality_signal_types` (`municipality_name` TEXT NOT NULL, `signal_types` TEXT NOT NULL, PRIMARY KEY(`municipality_name`))");
    ((i.w.a.f.a)_db).e.execSQL("CREATE TABLE IF NOT EXISTS `capabilities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `municipality_name` TEXT NOT NULL, `proactive` INTEGER NOT NULL, `proanonymous` INTEGER NOT NULL, `civactive` INTEGER NOT NULL, `civanonymous` INTEGER NOT NULL)");
    ((i.w.a.f.a)_db).e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    ((i.w.a.f.a)_db).e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a8c7fc9f43f3904ed6a3169d0bf355c3')");
  }

  /**
   * Checks the tables in order and stops at the first mismatch, returning false with the expected
   * and found layouts. It returns true only when all three tables match.
   */
  @Override
  public i.u.h.b b(final i.w.a.b _db) {
    // Each expected column list must agree with the matching CREATE TABLE in a(); changing only
    // one side makes this check fail.
    final HashMap<String, i.u.n.d_2.a> _columnsMunicipalities = new HashMap<String, i.u.n.d_2.a>(1);
    _columnsMunicipalities.put("name", new i.u.n.d_2.a("name", "TEXT", true, 1, null, 1));
    final HashSet<i.u.n.d_2.b> _foreignKeysMunicipalities = new HashSet<i.u.n.d_2.b>(0);
    final HashSet<i.u.n.d_2.d_3> _indicesMunicipalities = new HashSet<i.u.n.d_2.d_3>(0);
    final i.u.n.d_2 _infoMunicipalities = new i.u.n.d_2("municipalities", _columnsMunicipalities, _foreignKeysMunicipalities, _indicesMunicipalities);
    final i.u.n.d_2 _existingMunicipalities = i.u.n.d_2.a(_db, "municipalities");
    if (! _infoMunicipalities.equals(_existingMunicipalities)) {
      return new i.u.h.b(false, "municipalities(com.gartalor.model.Municipality).\n"
              + " Expected:\n" + _infoMunicipalities + "\n"
              + " Found:\n" + _existingMunicipalities);
    }
    final HashMap<String, i.u.n.d_2.a> _columnsMunicipalityLorbeVio = new HashMap<String, i.u.n.d_2.a>(2);
    // municipality_signal_types is keyed by municipality_name, so each municipality holds at most
    // one signal_types row.
    _columnsMunicipalityLorbeVio.put("municipality_name", new i.u.n.d_2.a("municipality_name", "TEXT", true, 1, null, 1));
    _columnsMunicipalityLorbeVio.put("signal_types", new i.u.n.d_2.a("signal_types", "TEXT", true, 0, null, 1));
    final HashSet<i.u.n.d_2.b> _foreignKeysMunicipalityLorbeVio = new HashSet<i.u.n.d_2.b>(0);
    final HashSet<i.u.n.d_2.d_3> _indicesMunicipalityLorbeVio = new HashSet<i.u.n.d_2.d_3>(0);
    final i.u.n.d_2 _infoMunicipalityLorbeVio = new i.u.n.d_2("municipality_signal_types", _columnsMunicipalityLorbeVio, _foreignKeysMunicipalityLorbeVio, _indicesMunicipalityLorbeVio);
    final i.u.n.d_2 _existingMunicipalityLorbeVio = i.u.n.d_2.a(_db, "municipality_signal_types");
    if (! _infoMunicipalityLorbeVio.equals(_existingMunicipalityLorbeVio)) {
      return new i.u.h.b(false, "municipality_signal_types(com.gartalor.model.MunicipalityLorbeVio).\n"
              + " Expected:\n" + _infoMunicipalityLorbeVio + "\n"
              + " Found:\n" + _existingMunicipalityLorbeVio);
    }
    final HashMap<String, i.u.n.d_2.a> _columnsCapabilities = new HashMap<String, i.u.n.d_2.a>(6);
    _columnsCapabilities.put("id", new i.u.n.d_2.a("id", "INTEGER", false, 1, null, 1));
    _columnsCapabilities.put("municipality_name", new i.u.n.d_2.a("municipality_name", "TEXT", true, 0, null, 1));
    _columnsCapabilities.put("proactive", new i.u.n.d_2.a("proactive", "INTEGER", true, 0, null, 1));
    _columnsCapabilities.put("proanonymous", new i.u.n.d_2.a("proanonymous", "INTEGER", true, 0, null, 1));
    _columnsCapabilities.put("civactive", new i.u.n.d_2.a("civactive", "INTEGER", true, 0, null, 1));
    _columnsCapabilities.put("civanonymous", new i.u.n.d_2.a("civanonymous", "INTEGER", true, 0, null, 1));
    final HashSet<i.u.n.d_2.b> _foreignKeysCapabilities = new HashSet<i.u.n.d_2.b>(0);
    final HashSet<i.u.n.d_2.d_3> _indicesCapabilities = new HashSet<i.u.n.d_2.d_3>(0);
    final i.u.n.d_2 _infoCapabilities = new i.u.n.d_2("capabilities", _columnsCapabilities, _foreignKeysCapabilities, _indicesCapabilities);
    final i.u.n.d_2 _existingCapabilities = i.u.n.d_2.a(_db, "capabilities");
    if (! _infoCapabilities.equals(_existingCapabilities)) {
      return new i.u.h.b(false, "capabilities(com.gartalor.model.Capabilities).\n"
              + " Expected:\n" + _infoCapabilities + "\n"
              + " Found:\n" + _existingCapabilities);
    }
    return new i.u.h.b(true, null);
  }
}
