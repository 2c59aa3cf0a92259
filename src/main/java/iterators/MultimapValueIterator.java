package iterators;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import multimaps.SortedListMultimap;

/**
 * Walks every value of a sorted multimap in order: the lists in key order and each list in
 * insertion order. remove() takes the last value out of its list and drops a list it empties.
 */
public final class MultimapValueIterator implements Iterator {
    public final Iterator<Map.Entry> lists;
    public Iterator values;
    public List current;

    public MultimapValueIterator(SortedListMultimap multimap) {
        this.lists = multimap.map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return (values != null && values.hasNext()) || lists.hasNext();
    }

    @Override
    public Object next() {
        if (values == null || !values.hasNext()) {
            current = (List) lists.next().getValue();
            values = current.iterator();
        }
        return values.next();
    }

    @Override
    public void remove() {
        values.remove();
        if (current.isEmpty()) {
            lists.remove();
        }
    }
}
