package selectors;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

/**
 * Picks a value out of what it is given; kind picks what: 12 reads, from the event database, the
 * transport contexts that still have stored events; 13 takes the last element of a list, as an
 * Optional.
 */
public final class IndexedSelector implements p60.h_2<Object, Object>, Function<Object, Object> {
    public final int kind;

    public IndexedSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 12: {
                Cursor cursor = ((SQLiteDatabase) value).rawQuery(
                    "SELECT distinct t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e"
                        + " WHERE e.context_id = t._id",
                    new String[0]);
                return xa.h_2.j(cursor, rows -> {
                    List<qa.i_2> contexts = new ArrayList<>();
                    while (rows.moveToNext()) {
                        contexts.add(new qa.i_2(rows.getString(0), rows.getInt(1), rows.isNull(2) ? null : rows.getBlob(2)));
                    }
                    return contexts;
                });
            }
            case 13: {
                List<?> list = (List<?>) value;
                return list.isEmpty() ? Optional.empty() : Optional.ofNullable(list.get(list.size() - 1));
            }
            default:
                throw new IllegalStateException("Unknown selector kind " + kind);
        }
    }
}
