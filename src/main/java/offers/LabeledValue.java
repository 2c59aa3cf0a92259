package offers;

/** A value shown under a label; ViewGetter kinds 11 and 12 map one to its value. */
public final class LabeledValue {
    public final Object value;

    public LabeledValue(Object value) {
        this.value = value;
    }
}
