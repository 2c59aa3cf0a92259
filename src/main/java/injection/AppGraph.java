package injection;

import app.core.CoreModule;
import app.di.AppComponent;
import app.providers.Provider2;
import countries.CountryFlags;
import features.FeatureDependency;
import reactive.Scheduler;

/**
 * The app-wide services of the app graph: the providers of the remote-config parts (credentials,
 * network client, booking events, speed test, fallback entities, config mapper, cancel state,
 * remote source), of the API client, clipboard, main scheduler and country flags, of pages,
 * config, strings and the driver feed, the core module, the screens' contexts and the feature
 * module. The app fills the fields when it builds its graph; each accessor asks its provider.
 */
public final class AppGraph {
    /** The module the feature graph is built with. */
    public static final class Module {
        public FeatureDependency dependency;
    }

    public Module module;
    /** The services any screen is built with: preferences, scheduler, dispatcher. */
    public CoreModule core;
    /** The contexts screens are opened in. */
    public AppComponent.Screens screens;
    /** What the chat screens are built from. */
    public app.inject.ChatComponent chatComponent;
    /** What the documents and registration screens are built from. */
    public DocumentsComponent documents;
    public Provider2 pageServiceProvider;
    public Provider2 configProvider;
    /** Gives the calendar service (the driver's preorders are put in the device calendar). */
    public Provider2 calendarProvider;
    public Provider2 stringProvider;
    /** Gives the address the app's own links start with (a notification's link is handled by the app when it does). */
    public Provider2 baseUrlProvider;
    public Provider2 driverFeedProvider;
    public Provider2 credentialStoreProvider;
    public Provider2 networkClientProvider;
    public Provider2 bookingEventsProvider;
    public Provider2 speedTestRequestProvider;
    public Provider2 fallbackEntitiesProvider;
    public Provider2 configMapperHolderProvider;
    public Provider2 cancelStateProvider;
    public Provider2 remoteConfigSourceProvider;
    public Provider2 apiClientProvider;
    public Provider2 clipboardHelperProvider;
    public Provider2 mainSchedulerProvider;
    public Provider2 countryFlagsProvider;
    /** Gives what screen controllers and dialogs are made with (the core component's provider). */
    public Provider2 viewContextProvider;

    public xk.ScreenContext viewContext() {
        return (xk.ScreenContext) viewContextProvider.get();
    }

    public resources.StringsProvider strings() {
        return (resources.StringsProvider) stringProvider.get();
    }

    /** Gives the app's remote config and the analytics the screens log to. */
    public Provider2 remoteConfigProvider;
    /** Gives the items a list of options is made from (app.inject.ItemsRepository): the feedback topics. */
    public Provider2 itemsRepositoryProvider;
    public Provider2 analyticsProvider;
    /** What the wallet's top-up amount page is built from. */
    public di.WalletComponent walletComponent;

    public remoteconfig.RemoteConfig remoteConfig() {
        return (remoteconfig.RemoteConfig) remoteConfigProvider.get();
    }

    public app.analytics.Analytics analyticsLogger() {
        return (app.analytics.Analytics) analyticsProvider.get();
    }

    public Scheduler mainScheduler() {
        return (Scheduler) mainSchedulerProvider.get();
    }

    public CountryFlags countryFlags() {
        return (CountryFlags) countryFlagsProvider.get();
    }
}
