package components;

import app.providers.Provider2;
import orders.OrderManager;

/**
 * The application-wide part of the app graph, held by the Application itself (the app context
 * that IndexedProvider 14 gives is it, and the ServiceHost SwitchFactory reads): the order
 * manager, and the service component with the provider of the package checker. The app sets
 * both in onCreate, before its graph is used.
 */
public abstract class ApplicationComponent extends ij.ServiceHost {
    public Services serviceComponent;
    public OrderManager orderManager;

    /** The services of the application component. */
    public static final class Services {
        public final Provider2 packageCheckerProvider;

        public Services(Provider2 packageCheckerProvider) {
            this.packageCheckerProvider = packageCheckerProvider;
        }
    }
}
