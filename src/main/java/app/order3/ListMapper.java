package app.order3;

import api.ItemRef;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a whole list in one step; kind 6 turns the matches of a place search into the rows of the
 * results list (ActionHandler's search code), which later picks index into.
 */
public final class ListMapper implements p60.h_2 {
    public final int kind;

    public ListMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object obj) {
        if (this.kind != 6) {
            throw new IllegalStateException("Unknown list mapper kind " + this.kind);
        }
        List results = (List) obj;
        ArrayList rows = new ArrayList(results.size());
        for (Object result : results) {
            // guess: a match is a row already, or the ref of the result the row points to
            if (result instanceof listing.ListItem) {
                rows.add(result);
            } else {
                listing.ListItem row = new listing.ListItem();
                row.ref = (ItemRef) result;
                rows.add(row);
            }
        }
        return rows;
    }
}
