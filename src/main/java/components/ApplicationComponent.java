package components;

import app.providers.Provider2;
import orders.OrderManager;

/**
 * The application-wide part of the app graph: the order manager, and the service component with
 * the provider of the package checker.
 */
public final class ApplicationComponent {
    public final Services serviceComponent;
    public final OrderManager orderManager;

    public ApplicationComponent(Services serviceComponent, OrderManager orderManager) {
        this.serviceComponent = serviceComponent;
        this.orderManager = orderManager;
    }

    /** The services of the application component. */
    public static final class Services {
        public final Provider2 packageCheckerProvider;

        public Services(Provider2 packageCheckerProvider) {
            this.packageCheckerProvider = packageCheckerProvider;
        }
    }
}
