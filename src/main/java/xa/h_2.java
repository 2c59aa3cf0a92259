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

    /**
     * Up to limit stored events of context (its backend and priority), oldest first, without
     * their metadata. None when the context has never been stored.
     */
    public java.util.List<b_2> f(SQLiteDatabase database, qa.i_2 context, int limit) {
        java.util.List<b_2> events = new java.util.ArrayList<>();
        Cursor contexts = database.query("transport_contexts", new String[]{"_id"},
            "backend_name = ? AND priority = ?",
            new String[]{context.backendName, Integer.toString(context.priority)},
            null, null, null);
        Long contextId = (Long) j(contexts, c -> c.moveToNext() ? c.getLong(0) : null);
        if (contextId == null) {
            return events;
        }
        Cursor rows = database.query("events",
            new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload", "code"},
            "context_id = ?", new String[]{contextId.toString()}, null, null, "_id",
            Integer.toString(limit));
        j(rows, c -> {
            while (c.moveToNext()) {
                Integer code = c.isNull(5) ? null : c.getInt(5);
                b_2.Event event = new b_2.Event(c.getString(1), c.getLong(2), c.getLong(3),
                    c.getBlob(4), code, new java.util.HashMap<>());
                events.add(new b_2(c.getLong(0), context, event));
            }
            return null;
        });
        return events;
    }

    /** Gives the current time in milliseconds: b. */
    public interface Clock {
        long b();
    }

    /**
     * The store's limits: d is how old, in milliseconds, a stored event may get; b how many events
     * are loaded at a time (200 unless given).
     */
    public static final class Config {
        public final long d;
        public final int b;

        public Config(long d) {
            this(d, 200);
        }

        public Config(long d, int b) {
            this.d = d;
            this.b = b;
        }
    }
}
