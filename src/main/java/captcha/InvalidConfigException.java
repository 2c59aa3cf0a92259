package captcha;

/**
 * The captcha service refused the app's configuration (package name not allowed or site key
 * invalid); the cause is the original error.
 */
public final class InvalidConfigException extends Exception {
    public InvalidConfigException(Throwable cause) {
        super("Invalid captcha configuration", cause);
    }
}
