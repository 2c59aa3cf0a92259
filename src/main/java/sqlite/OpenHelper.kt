// FrameworkSQLiteDatabase is internal to androidx.sqlite; this helper is the app's copy of its open helper and shares its wrapper.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sqlite

import android.content.Context
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import app.bubble.CallbackAdapter
import java.io.File

/**
 * A SQLiteOpenHelper that hands every schema event to a SupportSQLiteOpenHelper.Callback. dbRef
 * keeps the wrapper of the open database (its target), so each event sees the same wrapper. With
 * allowDataLossOnRecovery a database that cannot be opened is deleted and made again.
 */
class OpenHelper(
    private val context: Context,
    private val databaseName: String?,
    private val dbRef: CallbackAdapter,
    private val callback: SupportSQLiteOpenHelper.Callback,
    private val allowDataLossOnRecovery: Boolean,
) : SQLiteOpenHelper(
    context, databaseName, null, callback.version,
    DatabaseErrorHandler { db -> callback.onCorruption(wrap(dbRef, db)) }
) {
    override fun onConfigure(db: SQLiteDatabase) {
        callback.onConfigure(wrap(dbRef, db))
    }

    override fun onCreate(db: SQLiteDatabase) {
        callback.onCreate(wrap(dbRef, db))
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        callback.onUpgrade(wrap(dbRef, db), oldVersion, newVersion)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        callback.onDowngrade(wrap(dbRef, db), oldVersion, newVersion)
    }

    override fun onOpen(db: SQLiteDatabase) {
        callback.onOpen(wrap(dbRef, db))
    }

    override fun getWritableDatabase(): SQLiteDatabase = try {
        super.getWritableDatabase()
    } catch (e: SQLiteException) {
        if (!allowDataLossOnRecovery || databaseName == null) {
            throw e
        }
        val path = if (databaseName.startsWith("/")) File(databaseName) else context.getDatabasePath(databaseName)
        SQLiteDatabase.deleteDatabase(path)
        super.getWritableDatabase()
    }

    override fun close() {
        super.close()
        dbRef.target = null
    }

    companion object {
        /** The wrapper of db, made once and kept in ref while db stays the same connection. */
        fun wrap(ref: CallbackAdapter, db: SQLiteDatabase): SupportSQLiteDatabase {
            val current = ref.target as FrameworkSQLiteDatabase?
            if (current != null && current.isDelegate(db)) {
                return current
            }
            val wrapper = FrameworkSQLiteDatabase(db)
            ref.target = wrapper
            return wrapper
        }
    }
}
