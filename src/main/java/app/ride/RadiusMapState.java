package app.ride;

import disposables.CompositeDisposable;

/**
 * The subscriptions of the working-radius map, disposed together when its view goes.
 */
public final class RadiusMapState extends CompositeDisposable {

    public RadiusMapState() {
        super(0);
    }
}
