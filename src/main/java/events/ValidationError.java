package events;

/**
 * Why an account form field is refused; the account edit screen shows the matching message.
 */
public enum ValidationError {
    REQUIRED_NAME,
    REQUIRED_SURNAME,
    REQUIRED_EMAIL,
    INVALID_EMAIL,
    REQUIRED_PHONE_NUMBER,
    INVALID_PHONE_NUMBER
}
