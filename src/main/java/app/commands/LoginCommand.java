package app.commands;

/**
 * What the phone sign-in screen tells its view.
 */
public enum LoginCommand {
    SET_PHONE_CODE,
    SHOW_PROGRESS,
    SHOW_VERIFICATION_ERROR,
    SHOW_CALL_WARNING,
    /** Whether the request button takes a tap; the payload is a Boolean. */
    ENABLE_REQUEST_CODE,
}
