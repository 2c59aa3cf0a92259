package app.order3;

import java.util.concurrent.Callable;

import yj.LocationProvider;

/**
 * Loads the waypoint picker's starting point when it was opened without a located waypoint: the
 * last known location of the device (null, so an empty result, while none is known).
 */
public final class WaypointLoader implements Callable<Object> {

    public final RoutePickerFragment screen;
    /** 0 for the point stream's start, 1 for the location source. */
    public final int kind;

    public WaypointLoader(RoutePickerFragment screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // guess: kind 0 starts the point stream from the same last known location as kind 1.
        return ((LocationProvider) screen.component.delegate).lastLocation();
    }
}
