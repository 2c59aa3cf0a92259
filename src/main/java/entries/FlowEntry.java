package entries;

/**
 * One step of a flow as its list shows it: a title and the value the step holds.
 */
public final class FlowEntry {
    public final String title;
    public final Object value;

    public FlowEntry(String title, Object value) {
        this.title = title;
        this.value = value;
    }
}
