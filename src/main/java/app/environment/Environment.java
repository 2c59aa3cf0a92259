package app.environment;

/**
 * The environment (test or live) that a payment configuration's gateway runs in.
 */
public interface Environment {
}
