package app.logging;

/**
 * The logger the app module hands to the payment flow and the geocoder (its loggerRef); they keep
 * it for the log lines they write. The app's logger, app.format.CardFormatter, is one.
 */
public interface Logger {
    /** Logs message at warning level with the error that caused it. */
    void warn(String message, Throwable error);
}
