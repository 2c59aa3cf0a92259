package di;

import app.dispatch6.PaymentFlow;
import app.driver.online.OnlineStateLoader;
import app.lifecycle.ScreenRegistry;
import app.navigation.ScreenNavigator;
import app.providers.Provider2;
import cart.CartStore;
import core.CoreComponent;
import core.CoreModule;
import data.KeyValueStore;
import modules.OrderModule;
import modules.RepositoryModule;
import recipients.RecipientRepository;
import state.StateContainer;
import tracking.ScreenTracker;

/**
 * The part of the graph an order screen is built from: its navigation, the repositories, the core
 * services and the modules of maps, orders and stored data. The app fills the fields when it
 * builds its graph; each accessor asks its provider.
 */
public final class ScreenComponent {
    /** Gives the map settings. */
    public static final class MapModule {
        public Provider2 mapSettingsProvider;
    }

    /** Gives the data kept on the device. */
    public static final class DataModule {
        public Provider2 keyValueStoreProvider;
        public Provider2 recipientRepositoryProvider;

        public KeyValueStore keyValueStore() {
            return (KeyValueStore) keyValueStoreProvider.get();
        }

        public RecipientRepository recipientRepository() {
            return (RecipientRepository) recipientRepositoryProvider.get();
        }
    }

    public CoreComponent core;
    public CoreModule coreModule;
    public MapModule mapModule;
    public OrderModule orderModule;
    public DataModule dataModule;
    public RepositoryModule repositories;
    public Provider2 navigatorProvider;
    public Provider2 registryProvider;
    public Provider2 repositoryHubProvider;
    public Provider2 screenTrackerProvider;
    public Provider2 cartProvider;
    public Provider2 paymentFlowProvider;
    public Provider2 onlineStateLoaderProvider;
    public Provider2 containerProvider;
    public Provider2 inboxProvider;
    public Provider2 deviceContextProvider;

    public ScreenNavigator navigator() {
        return (ScreenNavigator) navigatorProvider.get();
    }

    public ScreenRegistry registry() {
        return (ScreenRegistry) registryProvider.get();
    }

    /** The repositories of the screen, as one object that hands each of them out. */
    public Object repositories() {
        return repositoryHubProvider.get();
    }

    public ScreenTracker screenTracker() {
        return (ScreenTracker) screenTrackerProvider.get();
    }

    public CartStore cart() {
        return (CartStore) cartProvider.get();
    }

    public PaymentFlow paymentFlow() {
        return (PaymentFlow) paymentFlowProvider.get();
    }

    public OnlineStateLoader onlineStateLoader() {
        return (OnlineStateLoader) onlineStateLoaderProvider.get();
    }

    public StateContainer container() {
        return (StateContainer) containerProvider.get();
    }
}
