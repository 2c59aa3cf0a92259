package app.core;

import app.icons.IconProvider;
import app.rx.WorkScheduler;
import app.session2.RideStateHolder;

/**
 * What a screen presenter is built from: the ride state with its strings, the scheduler work runs
 * on and the icons.
 */
public final class Dependencies implements app.mvp.Dispatcher {
    public final RideStateHolder rideState;
    public final WorkScheduler scheduler;
    public final IconProvider icons;

    public Dependencies(RideStateHolder rideState, WorkScheduler scheduler, IconProvider icons) {
        this.rideState = rideState;
        this.scheduler = scheduler;
        this.icons = icons;
    }

    /** These same dependencies, for the content controllers made from a Dispatcher. */
    @Override
    public Dependencies dependencies() {
        return this;
    }
}
