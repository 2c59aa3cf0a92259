package ap;

/** A label and its value, such as one HTTP header ("Accept" and "text/plain"). */
public final class ExpiryDate {
    public final Object label;
    public final Object value;

    public ExpiryDate(Object label, Object value) {
        this.label = label;
        this.value = value;
    }
}
