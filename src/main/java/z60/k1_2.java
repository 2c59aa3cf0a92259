package z60;

import java.util.ArrayList;
import java.util.List;

/** A replay buffer that keeps every item, or only the latest limit items. */
public final class k1_2 implements h1_2 {
    private final int limit;
    private final ArrayList<Object> items = new ArrayList<>();

    public k1_2() {
        this(Integer.MAX_VALUE);
    }

    public k1_2(int limit) {
        this.limit = limit;
    }

    @Override
    public synchronized void a(Object value) {
        items.add(value);
        if (items.size() > limit) {
            items.remove(0);
        }
    }

    @Override
    public synchronized List<Object> b() {
        return new ArrayList<>(items);
    }
}
