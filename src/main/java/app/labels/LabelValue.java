package app.labels;

/**
 * A label with the value shown next to it.
 */
public final class LabelValue {

    public final String label;
    public final String value;

    public LabelValue(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
