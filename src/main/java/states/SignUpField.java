package states;

/**
 * The sign-up form's fields that its presenter updates on the view.
 */
public enum SignUpField {
    SET_PHONE_CODE
}
