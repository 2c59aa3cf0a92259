package app.logging;

/**
 * The logger the app module hands to the payment flow and the geocoder (its loggerRef); they keep
 * it for the log lines they write.
 */
public interface Logger {
}
