package database

import sql.SqlConnection

/**
 * Holds the open database connection once it has been made; null before that.
 */
class DatabaseHolder {
    @JvmField
    var database: SqlConnection? = null
}
