package camerasession;

/**
 * A capture session as its callbacks drive it: a numbered state (4 opened, 5 closing, 10 waiting
 * for release) and the calls that end it.
 */
public abstract class SessionController {
    public volatile int state;

    /** Closes the session; abortCaptures also drops the captures still in flight. */
    public abstract void finish(boolean abortCaptures);

    /** Frees the session's resources once it is closed. */
    public abstract void release();
}
