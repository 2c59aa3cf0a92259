package ui;

import java.util.ArrayList;

/**
 * The updates a presenter's streams hold back while its screen is not attached; they share one
 * queue, which the presenter clears when it is released. Kind 0 is the only kind made.
 */
public final class PendingQueue {
    public final int kind;
    public final ArrayList<Runnable> items = new ArrayList<>();

    public PendingQueue(int kind) {
        this.kind = kind;
    }
}
