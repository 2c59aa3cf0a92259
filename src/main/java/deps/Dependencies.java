package deps;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.di.AppComponent;
import app.errors.ErrorReporter;
import app.format.CardFormatter;
import app.permission.LocationPermissionHandler;
import app.session2.RideStateHolder;
import app.state.AppState;
import app.system.SystemEvent;

/**
 * What a screen is built from: the app component, the ride state with its texts, and the app's
 * state (preferences, policies, permissions, icons), which this object also is. The app binds the
 * state and the ride state to its component when it builds its graph; every screen of that
 * component then sees the same ones. Location listeners go to the app's state, so they hear the
 * device's changes.
 */
public class Dependencies extends AppState {
    /** The component a screen reaches its screen-level services through. */
    public static final class Components {
        public final di.ScreenComponent screenComponent;

        public Components(di.ScreenComponent screenComponent) {
            this.screenComponent = screenComponent;
        }
    }

    /** What the app bound to a component. */
    static final class Bound {
        final AppState app;
        final RideStateHolder stateHolder;
        final di.ScreenComponent screenComponent;

        Bound(AppState app, RideStateHolder stateHolder, di.ScreenComponent screenComponent) {
            this.app = app;
            this.stateHolder = stateHolder;
            this.screenComponent = screenComponent;
        }
    }

    static final Map<AppComponent, Bound> BOUND = new ConcurrentHashMap<>();

    public final AppComponent component;
    public final Components components;
    public final RideStateHolder stateHolder;
    public final AppState app;
    /** The app module of the component (its context and app-wide providers). */
    public final app.dispatch2.ServiceContainer appModule;
    /** Where the main screen's state controller reports wrong state changes: the log. */
    public final ErrorReporter appStateReporter = CardFormatter.forClass(Dependencies.class)::report;
    /** The side menu's items the screen shows (setMenu); null until a screen sets them. */
    public java.util.Collection<?> menu;

    public Dependencies(AppComponent component) {
        this(component, bound(component));
    }

    private Dependencies(AppComponent component, Bound bound) {
        super(bound.app.preferences, bound.app.policies, bound.app.permissionStatus(),
                bound.app.permissionRequester, bound.app.icons, bound.app.observeChanges());
        this.component = component;
        this.components = new Components(bound.screenComponent);
        this.stateHolder = bound.stateHolder;
        this.app = bound.app;
        this.appModule = component.appModule;
    }

    /**
     * Called by the app once its graph is built, before any screen of the component starts; the
     * screen component (built from the same graph) is what the order screens initialise from.
     */
    public static void bind(AppComponent component, AppState app, RideStateHolder stateHolder,
                            di.ScreenComponent screenComponent) {
        BOUND.put(component, new Bound(app, stateHolder, screenComponent));
    }

    static Bound bound(AppComponent component) {
        Bound bound = BOUND.get(component);
        if (bound == null) {
            throw new IllegalStateException("No app state is bound to " + component);
        }
        return bound;
    }

    /** Sets the side menu's items the screen shows. */
    public void setMenu(java.util.Collection<?> menu) {
        this.menu = menu;
    }

    /** The device's location settings (whether GPS is on), read through the app's context. */
    public app.device.DeviceLocationSettings locationSettings() {
        return new app.device.DeviceLocationSettings(appModule.context);
    }

    /** The map settings the screen component's map module gives. */
    public Object mapSettings() {
        return components.screenComponent.mapModule.mapSettingsProvider.get();
    }

    @Override
    public void addListener(boolean checkNow, LocationPermissionHandler listener) {
        app.addListener(checkNow, listener);
    }

    @Override
    public void removeListener(LocationPermissionHandler listener) {
        app.removeListener(listener);
    }

    @Override
    public void onSystemEvent(SystemEvent event) {
        app.onSystemEvent(event);
    }
}
