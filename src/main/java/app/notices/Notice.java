package app.notices;

/**
 * A notice shown to the driver, known by its key (a notice whose key is pending is not shown
 * again).
 */
public final class Notice {
    public final String key;

    public Notice(String key) {
        this.key = key;
    }
}
