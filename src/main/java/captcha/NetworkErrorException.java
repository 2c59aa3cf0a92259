package captcha;

/**
 * The captcha could not be solved because the network failed; the cause is the original error.
 */
public final class NetworkErrorException extends Exception {
    public NetworkErrorException(Throwable cause) {
        super("Captcha network error", cause);
    }
}
