package lambdas;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Work on a query result with three captured values. Kind 21 reads the rows of dropped-event
 * counts (log source, reason, count) into the map (second): each source gets the list of its
 * reason and count pairs. The builder (third) then takes the map's entries as its per-source
 * counts, and it gives the metrics the builder holds (a ta.a_2).
 */
public final class TripleLambda implements Function<Cursor, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TripleLambda(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Cursor cursor) {
        if (kind != 21) {
            throw new IllegalStateException("Unknown lambda kind " + kind);
        }
        Map<Object, Object> bySource = (Map<Object, Object>) second;
        while (cursor.moveToNext()) {
            String source = cursor.getString(0);
            List<long[]> entries = (List<long[]>) bySource.get(source);
            if (entries == null) {
                entries = new ArrayList<>();
                bySource.put(source, entries);
            }
            entries.add(new long[]{cursor.getInt(1), cursor.getLong(2)});
        }
        com.google.firebase.messaging.p_2 builder = (com.google.firebase.messaging.p_2) third;
        ((List<Object>) builder.c).addAll(bySource.entrySet());
        return new ta.a_2(builder);
    }
}
