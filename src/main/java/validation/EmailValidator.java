package validation;

import android.util.Patterns;

/**
 * Checks the form of an email address.
 */
public final class EmailValidator {

    private EmailValidator() {
    }

    /** Whether email has the form of an address; null is not valid. */
    public static boolean isValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
