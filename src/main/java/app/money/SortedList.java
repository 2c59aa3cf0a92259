package app.money;

import java.util.ArrayList;
import java.util.Comparator;

/** A list that keeps its items in the comparator's order as they are added. */
public final class SortedList extends java.util.AbstractList {
    public final Comparator comparator;
    public final ArrayList items = new ArrayList();

    public SortedList(Comparator comparator) {
        this.comparator = comparator;
    }

    /** Inserts after every item that does not sort after it, so equal items keep their order. */
    @Override
    public boolean add(Object item) {
        int index = items.size();
        while (index > 0 && comparator.compare(items.get(index - 1), item) > 0) {
            index--;
        }
        items.add(index, item);
        return true;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
