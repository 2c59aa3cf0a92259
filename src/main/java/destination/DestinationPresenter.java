package destination;

import app.di.AppComponent;
import app.model.Destination;
import app.orders.Order;
import app.screen.ScreenPresenter;

/**
 * The bottom sheet about one destination of the ride: BottomSheetFactory kind 0 opens it with the
 * app graph and the destination, and the menu (MenuItemsCollector kind 2) asks the routing API
 * about the destination of the order it holds.
 */
public final class DestinationPresenter extends ScreenPresenter {
    public final AppComponent component;
    public final Destination destination;
    /**
     * The order whose trip leads to the destination (this sheet's ride state is the order itself,
     * not the shared RideStateHolder); null until the opener sets it.
     */
    public Order rideState;

    public DestinationPresenter(AppComponent component, Destination destination) {
        this.component = component;
        this.destination = destination;
    }
}
