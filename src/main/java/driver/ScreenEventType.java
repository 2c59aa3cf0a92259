package driver;

/**
 * Kind of a {@link ScreenEvent}: the presenter handles CUSTOM events itself and passes the others
 * to its base.
 */
public enum ScreenEventType {
    BACK, CUSTOM
}
