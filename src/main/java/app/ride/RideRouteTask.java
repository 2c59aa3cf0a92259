package app.ride;

/**
 * A task of a ride route presenter; kind 1 brings its route state up to date (route mode from the
 * order status) and then loads the route.
 */
public final class RideRouteTask implements Runnable {

    public final RideRoutePresenter presenter;
    public final int kind;

    public RideRouteTask(RideRoutePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new IllegalStateException("Unknown route task kind " + kind);
        }
        RideRoutePresenter.updateRouteState(presenter);
    }
}
