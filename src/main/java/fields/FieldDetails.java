package fields;

/** The details a presenter keeps of what it shows: field gives their current value. */
public final class FieldDetails {
    public final ValueField field;

    public FieldDetails(ValueField field) {
        this.field = field;
    }
}
