package dns;

import app.session2.RideStateHolder;
import ui.TextField2;

/**
 * Shows the errors of form fields.
 */
public final class FieldHelper {
    private FieldHelper() {
    }

    /** Marks the field with the generic error of a required field that is empty or not valid. */
    public static void showFieldError(RideStateHolder session, TextField2 field) {
        field.setError(session.getSettings().requiredFieldText());
    }
}
