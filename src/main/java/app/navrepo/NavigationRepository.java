package app.navrepo;

import app.navapps.NavigationApp;
import data.KeyValueStore;

/**
 * Keeps the navigation app the driver chose, by name, in the app's preferences.
 */
public final class NavigationRepository {
    public static final String KEY = "SELECTED_NAVIGATION_APP";

    public final KeyValueStore store;

    public NavigationRepository(KeyValueStore store) {
        this.store = store;
    }

    public void save(NavigationApp app) {
        store.putString(KEY, app.name());
    }

    /** The chosen app; empty while none was chosen or the stored name is no longer known. */
    public m60.h_2 selected() {
        return app.payment3.q_2.d(new x60.q_2(new java.util.concurrent.Callable<Object>() {
            @Override
            public Object call() {
                String name = store.readString(KEY);
                if (name == null) {
                    return null;
                }
                for (NavigationApp app : NavigationApp.values()) {
                    if (app.name().equals(name)) {
                        return app;
                    }
                }
                return null;
            }
        }));
    }
}
