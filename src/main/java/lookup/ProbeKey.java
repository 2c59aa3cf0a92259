package lookup;

/**
 * A key of a sorted multimap's tree: it holds one value, and the tree orders probes by their
 * values with the multimap's comparator. A fresh probe finds the list of values that compare
 * equal to its value.
 */
public final class ProbeKey {
    public Object value;
}
