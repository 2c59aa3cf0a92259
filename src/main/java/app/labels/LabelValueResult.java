package app.labels;

import java.util.Objects;

/**
 * A label and value picked from a list, handed back as the result; equal when both parts are.
 */
public final class LabelValueResult {

    public final String label;
    public final String value;

    public LabelValueResult(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LabelValueResult && Objects.equals(label, ((LabelValueResult) other).label)
                && Objects.equals(value, ((LabelValueResult) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(label) * 31 + Objects.hashCode(value);
    }
}
