/*
 * Holds a RecordFilter together with a name. Both are fixed at construction.
 */
package query.filter;

public final class NamedFilter {
    public final RecordFilter filter;
    public final String name;

    public NamedFilter(final RecordFilter filter, final String name) {
        this.filter = filter;
        this.name = name;
    }
}
