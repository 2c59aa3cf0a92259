package steps;

/** Builds the entries of a flow; every entry gets the factory's settings. */
public class EntryFactory {
    public final Object settings;

    public EntryFactory(Object settings) {
        this.settings = settings;
    }
}
