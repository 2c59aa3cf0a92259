package details;

/**
 * A record holding one value, which a screen's binders read from it.
 */
public class ValueRecord {
    public final Object value;

    public ValueRecord(Object value) {
        this.value = value;
    }
}
