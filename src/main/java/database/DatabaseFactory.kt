package database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.driver.AndroidSQLiteDriver

/**
 * Opens SQLite connections through the platform's SQLite; ":memory:" opens a database kept only in
 * memory.
 */
class DatabaseFactory(@JvmField val driver: SQLiteDriver = AndroidSQLiteDriver()) {
    fun open(fileName: String): SQLiteConnection = driver.open(fileName)
}
