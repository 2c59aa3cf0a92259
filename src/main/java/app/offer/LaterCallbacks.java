package app.offer;

import app.geo.RouteList;

/**
 * Consumer for an OfferLaterFragment's streams; kind picks the behaviour. Kind 0 takes the route
 * of the offer, each time the offer changes, and redraws it on the route panel.
 */
public final class LaterCallbacks implements p60.f_2 {

    public final OfferLaterFragment presenter;
    public final int kind;

    public LaterCallbacks(final OfferLaterFragment presenter, final int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(final Object o) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown later callback kind " + kind);
        }
        final RouteList route = (RouteList) o;
        presenter.orderPanel.updateRoute(presenter.orderPanel.orderRoute, route.getItems());
    }
}
