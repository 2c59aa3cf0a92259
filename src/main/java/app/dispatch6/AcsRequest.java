package app.dispatch6;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

/**
 * One class for several small roles, told apart by kind:
 * - 1: a 3-D Secure challenge request to an ACS url, with its error reporter and work context
 *   (first, second, third);
 * - 2: the request data and ACS config of a challenge (first, second);
 * - 8: the shared default instance;
 * - 11: a title, subtitle and description shown together (first, second, third);
 * - 26: the observer of a list diff: first is the old list holder, second the new items, third the
 *   callback the diff is dispatched to;
 * - search forms keep their search requests and query filter subjects here.
 */
public final class AcsRequest implements p60.f_2<Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean detectMoves;
    public final m70.h_2<Object> searchRequests = new m70.h_2<>();
    public final m70.h_2<Object> queryFilter = new m70.h_2<>();
    /** Where a search form gets its results: the main thread unless whoever builds the search sets another. */
    public m60.s_2 scheduler = app.delegate.TaskRunners.main;
    public Object streamCache;

    public AcsRequest(int kind) {
        this(null, null, null, kind, false);
    }

    public AcsRequest(Object first, Object second) {
        this(first, second, null, 2, false);
    }

    public AcsRequest(Object first, Object second, Object third) {
        this(first, second, third, 1, false);
    }

    public AcsRequest(Object first, Object second, Object third, int kind) {
        this(first, second, third, kind, false);
    }

    public AcsRequest(Object first, Object second, Object third, int kind, boolean detectMoves) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.detectMoves = detectMoves;
    }

    /**
     * For kind 26: puts the new items in the old holder, then hands the computed diff to the list's
     * update callback.
     */
    @Override
    public void accept(Object result) {
        if (kind == 26) {
            replaceItems();
        }
        if (result instanceof DiffUtil.DiffResult && third instanceof ListUpdateCallback) {
            ((DiffUtil.DiffResult) result).dispatchUpdatesTo((ListUpdateCallback) third);
        }
    }

    /**
     * The holder of a list with headers takes its new rows: the sections (a SectionList, given
     * Pairs of header and items) or one section's items (a SectionEntry). Items are copied, so the
     * holder owns lists it can change later.
     */
    private void replaceItems() {
        java.util.List fresh = (java.util.List) second;
        if (first instanceof sections.SectionList) {
            java.util.List<sections.SectionEntry> entries = ((sections.SectionList) first).entries;
            entries.clear();
            for (Object each : fresh) {
                app.money.Pair pair = (app.money.Pair) each;
                entries.add(new sections.SectionEntry((lists.ListItemState) pair.first,
                        new java.util.ArrayList<>((java.util.List) pair.second)));
            }
        } else if (first instanceof sections.SectionEntry) {
            java.util.List items = ((sections.SectionEntry) first).items;
            if (items != fresh) {
                items.clear();
                items.addAll(fresh);
            }
        }
    }
}
