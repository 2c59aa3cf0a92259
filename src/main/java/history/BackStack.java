package history;

import java.util.ArrayDeque;

import app.model.Destination;

/**
 * The destinations a flow went through, the latest last.
 */
public final class BackStack {
    public final ArrayDeque<Destination> entries = new ArrayDeque<>();

    public int size() {
        return entries.size();
    }
}
