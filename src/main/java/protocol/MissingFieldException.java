package protocol;

import java.io.IOException;

/**
 * Thrown while writing a message whose required field is null. What was written before the
 * check stays in the writer.
 */
public final class MissingFieldException extends IOException {
    public final String messageName;
    public final String fieldName;

    public MissingFieldException(String messageName, String fieldName) {
        super("Required field " + messageName + "." + fieldName + " is not set");
        this.messageName = messageName;
        this.fieldName = fieldName;
    }
}
