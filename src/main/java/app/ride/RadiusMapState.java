package app.ride;

import disposables.CompositeDisposable;

/**
 * The subscriptions of the working-radius map, disposed together when its view goes.
 */
public final class RadiusMapState extends CompositeDisposable {

    /** The radius page while it is attached (Dispatcher kind 5); null once it is detached. */
    public radius.RadiusBounds view;

    public RadiusMapState() {
        super(0);
    }

    /** Keeps the attached page, or clears it (null) when the page is detached. */
    public void set(radius.RadiusBounds view) {
        this.view = view;
    }
}
