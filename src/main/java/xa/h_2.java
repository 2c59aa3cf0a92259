package xa;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.function.Function;

import metrics.DropReason;

/**
 * The database of logged events waiting for upload, and of the counts of events dropped before
 * upload (per log source and reason). b is the wall clock, d the store's limits.
 */
public class h_2 {
    public final SQLiteOpenHelper helper;
    public final Clock b;
    public final Config d;

    public h_2(SQLiteOpenHelper helper, Clock b, Config d) {
        this.helper = helper;
        this.b = b;
        this.d = d;
    }

    /** The database, opened for writing. */
    public SQLiteDatabase a() {
        return helper.getWritableDatabase();
    }

    /** Runs work on the database in one transaction, which commits only when work returns. */
    public Object c(Function<? super SQLiteDatabase, ?> work) {
        SQLiteDatabase database = a();
        database.beginTransaction();
        try {
            Object result = work.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** Reads cursor with reader and closes it, also when reader throws. */
    public static Object j(Cursor cursor, Function<? super Cursor, ?> reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Adds count events of logSource dropped for reason to the stored drop counts. */
    public void g(int count, DropReason reason, String logSource) {
        SQLiteDatabase database = a();
        String[] key = {logSource, Integer.toString(reason.number)};
        Cursor cursor = database.rawQuery(
            "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
        boolean known = (Boolean) j(cursor, Cursor::moveToNext);
        if (known) {
            database.execSQL(
                "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                    + " WHERE log_source = ? AND reason = ?",
                new Object[]{count, logSource, reason.number});
        } else {
            android.content.ContentValues values = new android.content.ContentValues();
            values.put("log_source", logSource);
            values.put("reason", reason.number);
            values.put("events_dropped_count", count);
            database.insert("log_event_dropped", null, values);
        }
    }

    /** Gives the current time in milliseconds: b. */
    public interface Clock {
        long b();
    }

    /** The store's limits: d is how old, in milliseconds, a stored event may get. */
    public static final class Config {
        public final long d;

        public Config(long d) {
            this.d = d;
        }
    }
}
