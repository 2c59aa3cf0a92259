package adapters;

/** A list adapter whose rows can be bound again after its binders changed. */
public interface Refreshable {
    void refresh();
}
