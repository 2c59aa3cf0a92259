package app.order3;

/**
 * How a map screen of the driver's location starts: whether its camera follows the driver.
 */
public final class ScreenOptions {
    public final boolean tracking;

    public ScreenOptions(boolean tracking) {
        this.tracking = tracking;
    }
}
