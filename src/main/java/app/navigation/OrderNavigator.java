package app.navigation;

/**
 * The navigator an order screen (the on-the-way screen) keeps for the screens it opens from the
 * order; the screen component hands out one for the app (ScreenComponent.navigation).
 */
public final class OrderNavigator implements ScreenNavigator, navigation.Navigator {
    /** The services the order screens opened through it share. */
    public final NavigatorServices services = new NavigatorServices();
    /** The destination the order's routes lead to; set with the order. */
    public app.model.Destination routeFinder;

    @Override
    public NavigatorServices getServices() {
        return services;
    }

    @Override
    public app.model.Destination getRouteFinder() {
        return routeFinder;
    }
}
