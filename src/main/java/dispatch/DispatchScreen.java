package dispatch;

/**
 * A screen that keeps one pending piece of work until it is done or dropped.
 */
public class DispatchScreen {
    /** The work waiting to run; null when there is none. */
    public Object pending;
}
