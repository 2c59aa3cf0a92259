package app.core;

/**
 * The driver's session in the app, as the offer handlers are given it.
 */
public final class AppSession {
}
