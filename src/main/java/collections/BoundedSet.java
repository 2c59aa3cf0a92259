package collections;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * A set that keeps at most capacity elements; adding to a full set drops the oldest element.
 */
public final class BoundedSet {
    public final int capacity;
    private final LinkedHashSet<Object> elements = new LinkedHashSet<>();

    public BoundedSet(int capacity) {
        this.capacity = capacity;
    }

    public synchronized boolean contains(Object element) {
        return elements.contains(element);
    }

    public synchronized boolean add(Object element) {
        if (!elements.add(element)) {
            return false;
        }
        if (elements.size() > capacity) {
            Iterator<Object> oldest = elements.iterator();
            oldest.next();
            oldest.remove();
        }
        return true;
    }

    public synchronized boolean remove(Object element) {
        return elements.remove(element);
    }
}
