package app.form;

import app.api.FieldDescriptor;

/**
 * A form field as the server describes it with the value entered for it: value and timestamp may
 * be null; error marks a value the server refused.
 */
public final class FieldInput {

    public final FieldDescriptor descriptor;
    public final String value;
    public final Long timestamp;
    public final boolean hidden;
    public final boolean error;
    /** The time used when timestamp is null. */
    public final Long defaultTimestamp;

    public FieldInput(FieldDescriptor descriptor, String value, Long timestamp, boolean hidden, boolean error, Long defaultTimestamp) {
        this.descriptor = descriptor;
        this.value = value;
        this.timestamp = timestamp;
        this.hidden = hidden;
        this.error = error;
        this.defaultTimestamp = defaultTimestamp;
    }

    public Long fallbackTimestamp() {
        return defaultTimestamp;
    }
}
