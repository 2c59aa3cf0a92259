package app.setup;

import app.lifecycle.ScreenRegistry;
import app.dispatch2.AppModule;
import app.navigation.ScreenNavigator;

import javax.inject.Provider;

/**
 * The services a screen is set up with: the app module, the navigator it opens other screens
 * with, the registry of started screens, and the stores of the navigation settings.
 */
public final class ScreenComponent {
    public final AppModule appModule;
    public final Provider navigationStoreProvider;
    public final Provider navigationTextsProvider;
    private final ScreenNavigator navigator;
    private final ScreenRegistry registry;

    public ScreenComponent(AppModule appModule, ScreenNavigator navigator, ScreenRegistry registry,
                           Provider navigationStoreProvider, Provider navigationTextsProvider) {
        this.appModule = appModule;
        this.navigator = navigator;
        this.registry = registry;
        this.navigationStoreProvider = navigationStoreProvider;
        this.navigationTextsProvider = navigationTextsProvider;
    }

    public ScreenNavigator navigator() {
        return navigator;
    }

    public ScreenRegistry registry() {
        return registry;
    }
}
