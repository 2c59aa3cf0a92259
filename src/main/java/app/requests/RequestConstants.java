package app.requests;

/**
 * Constants of the location requests.
 */
public final class RequestConstants {

    /** The request option used when none is asked for. */
    public static final int defaultValue = 0;

    private RequestConstants() {
    }
}
