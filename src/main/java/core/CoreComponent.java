package core;

import app.money.ServerClock;
import app.providers.Provider2;
import events.StringProvider;
import sessions.SessionManager;
import settings.Settings;

/**
 * The core module of the app graph: the services any screen may need (server clock, settings,
 * session, texts, sounds, view context) and the providers of the analytics parts. The app fills the providers when it
 * builds its graph; each accessor asks its provider.
 */
public final class CoreComponent {
    public Provider2 settingsProvider;
    /** Gives the trip screen's tracking intervals. */
    public r70.a_2<TrackingConfig> configProvider;
    public Provider2 clockProvider;
    public Provider2 sessionManagerProvider;
    public Provider2 textsProvider;
    public Provider2 viewContextProvider;
    public Provider2 soundManagerProvider;
    public Provider2 analyticsParamsProvider;
    public Provider2 userPropertyReporterProvider;
    public Provider2 deviceInfoProvider;
    public Provider2 permissionCheckerProvider;
    public Provider2 appPropertiesProvider;
    /** Gives the app's bundle id, such as "android.driver.&lt;name&gt;". */
    public Provider2 bundleIdProvider;
    /** Gives the set of message handlers registered with the connection. */
    public Provider2 handlerSet;
    /** Gives the services the trip screen's metrics are reported through. */
    public Provider2 servicesProvider;

    public Settings settings() {
        return (Settings) settingsProvider.get();
    }

    public ServerClock clock() {
        return (ServerClock) clockProvider.get();
    }

    public SessionManager sessionManager() {
        return (SessionManager) sessionManagerProvider.get();
    }

    /** What screen controllers (and the views of offer screens) are made with. */
    public xk.ScreenContext viewContext() {
        return (xk.ScreenContext) viewContextProvider.get();
    }

    public StringProvider stringProvider() {
        return (StringProvider) textsProvider.get();
    }

    /** The main thread's executor, the customer repository, the io scheduler and the dialer. */
    public Provider2 mainExecutorProvider;
    public Provider2 customerRepositoryProvider;
    public Provider2 ioSchedulerProvider;
    public Provider2 phoneDialerProvider;

    public app.exec.MainExecutor mainExecutor() {
        return (app.exec.MainExecutor) mainExecutorProvider.get();
    }

    public app.common.CustomerRepository customerRepository() {
        return (app.common.CustomerRepository) customerRepositoryProvider.get();
    }

    public m60.s_2 ioScheduler() {
        return (m60.s_2) ioSchedulerProvider.get();
    }

    public app.phone.PhoneDialer phoneDialer() {
        return (app.phone.PhoneDialer) phoneDialerProvider.get();
    }

    /** Gives the service that verifies a changed phone or email before it is saved. */
    public Provider2 verificationServiceProvider;

    public verification.VerificationService verificationService() {
        return (verification.VerificationService) verificationServiceProvider.get();
    }

    /** Gives the screens' texts in the driver's language (the app sets it when it builds its graph). */
    public Provider2 screenTextsProvider;

    public resources.StringsProvider stringsProvider() {
        return (resources.StringsProvider) screenTextsProvider.get();
    }

    /** Gives the scheduler the screens' views run their updates on (the main thread's). */
    public Provider2 schedulerProvider;
    private final app.icons.IconProvider icons = new app.icons.IconProvider();

    public reactive.Scheduler scheduler() {
        return (reactive.Scheduler) schedulerProvider.get();
    }

    /** The icons screens ask for by name. */
    public app.icons.IconProvider iconProvider() {
        return icons;
    }
}
