package modules;

import app.providers.Provider2;

/**
 * The order parts of a screen component: the provider of the driver feed (the map layers of the
 * current orders). The app fills it when it builds the screen graph.
 */
public final class OrderModule {
    public Provider2 feedProvider;
}
