package app.state;

import app.icons.IconProvider;
import app.logging.PermissionType;
import app.permission.LocationPermissionHandler;
import app.system.SystemEvent;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

/**
 * The state of the app and the device that screens read: stored values (preferences), the texts
 * of the policies the driver accepts, the permissions (their status and the requester that asks
 * for them), the icons, and the scheduler view changes are observed on. Listeners are told of
 * device changes (onSystemEvent passes them on).
 */
public class AppState {
    public final Values preferences;
    public final Policies policies;
    public final PermissionRequester permissionRequester;
    public final IconProvider icons;
    private final PermissionStatus permissions;
    private final m60.s_2 changeScheduler;
    private final CopyOnWriteArrayList<LocationPermissionHandler> listeners = new CopyOnWriteArrayList<>();

    public AppState(Values preferences, Policies policies, PermissionStatus permissions,
                    PermissionRequester permissionRequester, IconProvider icons, m60.s_2 changeScheduler) {
        this.preferences = preferences;
        this.policies = policies;
        this.permissions = permissions;
        this.permissionRequester = permissionRequester;
        this.icons = icons;
        this.changeScheduler = changeScheduler;
    }

    public PermissionStatus permissionStatus() {
        return permissions;
    }

    /** The scheduler views observe the state's changes on. */
    public m60.s_2 observeChanges() {
        return changeScheduler;
    }

    /** The same scheduler, under the name screens ask their lifecycle for it. */
    public m60.s_2 state() {
        return changeScheduler;
    }

    /** With checkNow the listener is told at once, so it checks the location state as it is. */
    public void addListener(boolean checkNow, LocationPermissionHandler listener) {
        listeners.addIfAbsent(listener);
        if (checkNow) {
            listener.onLocationChanged(SystemEvent.LOCATION_PROVIDERS);
        }
    }

    public void removeListener(LocationPermissionHandler listener) {
        listeners.remove(listener);
    }

    private final CopyOnWriteArrayList<ui.Attachable> modalListeners = new CopyOnWriteArrayList<>();

    /**
     * Registers a listener of the modal parts shown over the screens (an order's presenter on every
     * start); it hears each part as it is attached and detached.
     */
    public void register(ui.Attachable listener) {
        modalListeners.addIfAbsent(listener);
    }

    /** A modal part is shown: every registered listener hears it. */
    public void onModalAttached(Object modal) {
        for (ui.Attachable listener : modalListeners) {
            listener.onAttach(modal);
        }
    }

    /** The modal part is gone: every registered listener hears it. */
    public void onModalDetached(Object modal) {
        for (ui.Attachable listener : modalListeners) {
            listener.onDetach(modal);
        }
    }

    /** Tells every listener of a change of the device. */
    public void onSystemEvent(SystemEvent event) {
        for (LocationPermissionHandler listener : listeners) {
            listener.onLocationChanged(event);
        }
    }

    /** The id of the driver signed in now (null before sign-in); the session sets it. */
    public Object driverId;
    private final Settings settings = new Settings();
    /** Whether the app is connected to its server now; the connection watcher posts to it. */
    public final m70.b_2<Boolean> connection = m70.b_2.F(Boolean.TRUE);

    public Object driverId() {
        return driverId;
    }

    /** The app's settings screens fall back on. */
    public Settings settings() {
        return settings;
    }

    /** The connection states, the current one first (true: connected). */
    public m60.m connectionState() {
        return connection;
    }

    /** The app's fallback settings: defaultPoint is the map point used where an order gives none. */
    public static final class Settings {
        public app.geo.GeoLocation defaultPoint;
    }

    /** Text values stored on the device by key. */
    public interface Values {
        String get(String key);

        void putString(String key, String value);
    }

    /** The policies the driver is shown: locationPolicy gives the text of the location policy. */
    public static final class Policies {
        public final Supplier<String> locationPolicy;

        public Policies(Supplier<String> locationPolicy) {
            this.locationPolicy = locationPolicy;
        }
    }

    /** Whether a permission is granted: check gives 1 when it is. */
    public interface PermissionStatus {
        int check(PermissionType type);
    }

    /** Asks the driver for the location permission, when the app is missing it. */
    public interface PermissionRequester {
        void request();
    }
}
