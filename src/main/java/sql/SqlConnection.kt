package sql

import androidx.sqlite.SQLiteConnection

/**
 * An open connection to one of the app's databases.
 */
interface SqlConnection : SQLiteConnection
