package app.info;

/**
 * What an outcome reports besides its key.
 */
public interface Info {
}
