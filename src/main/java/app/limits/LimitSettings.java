package app.limits;

/**
 * The settings a request quota is read from.
 */
public interface LimitSettings {
}
