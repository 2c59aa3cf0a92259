package app.dispatch2;

import android.content.Context;

import app.core.Dependencies;

import app.money.ServerClock;
import app.providers.Provider2;
import app.session2.RideStateHolder;
import headers.HeaderRepository;
import hj.Formatter;
import iy.Resources;
import m60.LifecycleState;
import r40.SettingsProvider;
import yj.Session;

/**
 * The app's bindings that the payment and session components are built from: the app context,
 * providers of the long-lived objects (session handle, service handle, handler, message router,
 * store, restrictions, logger, metrics source), and the objects the app set up for them. The app fills it once,
 * when it builds its graph.
 */
public final class ServiceContainer {
    public final Context context;
    public Provider2 sessionRef;
    public Provider2 handleRef;
    public Provider2 handlerRef;
    public Provider2 routerRef;
    public Provider2 storeRef;
    public Provider2 restrictionsRef;
    public Provider2 loggerRef;
    public Provider2 metricsSource;
    /** Gives what screen presenters are built with. */
    public Provider2 dependenciesProvider;
    public Provider2 messageRouterProvider;
    public Provider2 linkResolverProvider;
    public Provider2 encryptorProvider;
    public SettingsProvider settingsProvider;
    public Object config;
    public Object appSettings;
    public Object client;
    public RideStateHolder stateHolder;
    public Session session;
    public LifecycleState lifecycle;
    public Resources resources;
    public Formatter formatter;
    public ServerClock serverClock;
    public HeaderRepository headerRepository;
    public m60.s_2 snapshotSource;

    /** The running application (an AppHolder). */
    public final Provider2 appProvider;
    /** The app's name as the launcher shows it. */
    public final Provider2 appNameProvider;

    public ServiceContainer(Context context) {
        this.context = context;
        this.appProvider = () -> new app.info.AppHolder((com.lanviren.taxi.driver.DriverApp) context.getApplicationContext());
        this.appNameProvider = () -> context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public Object provideConfig() {
        return config;
    }

    public Object provideAppSettings() {
        return appSettings;
    }

    public Object provideClient() {
        return client;
    }

    public RideStateHolder createStateHolder() {
        return stateHolder;
    }

    public Session createSession() {
        return session;
    }

    public LifecycleState createLifecycle() {
        return lifecycle;
    }

    public Resources createResources() {
        return resources;
    }

    public Formatter createFormatter() {
        return formatter;
    }

    public ServerClock createServerClock() {
        return serverClock;
    }

    public HeaderRepository provideHeaderRepository() {
        return headerRepository;
    }

    public m60.s_2 provideSnapshotSource() {
        return snapshotSource;
    }

    public Dependencies dependencies() {
        return (Dependencies) dependenciesProvider.get();
    }

    /** The ride state the screens' Dependencies carry. */
    public RideStateHolder rideState() {
        return dependencies().rideState;
    }

    /** The scheduler the screens' Dependencies carry. */
    public app.rx.WorkScheduler scheduler() {
        return dependencies().scheduler;
    }

    /** The icons the screens' Dependencies carry. */
    public app.icons.IconProvider icons() {
        return dependencies().icons;
    }
}
