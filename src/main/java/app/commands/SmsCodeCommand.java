package app.commands;

/**
 * What the SMS code screen tells its view.
 */
public enum SmsCodeCommand {
    ENABLE_TRY_AGAIN,
}
