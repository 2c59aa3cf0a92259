package app.errors;

/**
 * A remote config response that cannot be used: a failed request or an empty body.
 */
public final class ConfigException extends RuntimeException {
    public ConfigException(String message) {
        super(message);
    }
}
