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
     * For kind 26: hands the computed diff to the list's update callback.
     */
    @Override
    public void accept(Object result) {
        if (result instanceof DiffUtil.DiffResult && third instanceof ListUpdateCallback) {
            ((DiffUtil.DiffResult) result).dispatchUpdatesTo((ListUpdateCallback) third);
        }
    }
}
