package signals;

/** A bare signal with no content: sent to make a combined stream compute again. */
public enum Trigger {
    INSTANCE
}
