/*
 * Opens the SQLite file "RKStorage" and reads a login token from its catalystLocalStorage
 * key-value table. It returns the token inside an otherwise empty User. SQLiteOpenHelper creates
 * the table when the file is new and rebuilds it, losing all rows, when DB_VERSION rises.
 * UserPreferencesRepository reaches getUser through UserConverter.previousDatabase.
 */
package app.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.gartalor.model.Email
import com.gartalor.model.PhoneNumber
import com.gartalor.model.User

class LegacyUserDatabaseHelper(application: Application) : SQLiteOpenHelper(application, DB_NAME, null, DB_VERSION), LegacyUserDatabase {
    companion object {
        private const val DB_NAME = "RKStorage"
        private const val DB_VERSION = 1
    }

    // Builds an empty user carrying the token stored under the "jwt" key of the legacy key-value table
    override fun getUser(): User {
        // Stays empty when no row has the "jwt" key or the query returns no cursor.
        var token = ""
        val user = User("", Email(""), PhoneNumber(""))
        val data = readableDatabase.rawQuery("SELECT * FROM catalystLocalStorage", null)
        data?.run {
            // Moves the cursor before the first row, so the first moveToNext lands on row 0.
            moveToPosition(-1)
            // Column 0 holds the key and column 1 the value. Only the first matching row is used.
            while (moveToNext()) if (getString(0) == "jwt") {
                token = getString(1)
                break
            }
            // break leaves only the while loop, so the cursor is still closed after a match.
            close()
        }
        user.activationToken = token
        return user
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE catalystLocalStorage(key INTEGER PRIMARY KEY,value TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Runs only when DB_VERSION is raised above the version stored in the file, and it
        // discards every stored row.
        db.execSQL("DROP TABLE IF EXISTS catalystLocalStorage")
        onCreate(db)
    }
}
