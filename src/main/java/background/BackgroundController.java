package background;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.device.DeviceInfo;
import app.di.AppComponent;
import app.model.Screen;
import c70.k_2;
import factory.KindedFactory;
import panels.Panel;
import permissions.PermissionChecker;
import provider.IndexedProvider;
import remoteconfig.RemoteConfig;
import storage.KeyValueStorage;
import toggles.ToggleState;
import triggers.Trigger;

/**
 * Runs the app's background work. toggle tells whether it runs (app.callbacks.StateRunnable kind 1
 * switches it); each switch publishes the state on settings.enabledSubject. scheduler runs its
 * tasks one at a time, poolScheduler the parallel ones; disposables holds what it subscribed to.
 */
public final class BackgroundController extends Panel implements Trigger {
    public final DeviceInfo deviceInfo;
    public final RemoteConfig remoteConfig;
    public final k_2 scheduler;
    public final k_2 poolScheduler;
    public final KeyValueStorage storage;
    public final KindedFactory factory;
    public final IndexedProvider networkProvider;
    public final PermissionChecker permissionChecker;
    public final Settings settings = new Settings();
    public final n60.b_2 disposables = new n60.b_2(0);
    /** The app's graph; set by the app once it is built. */
    public AppComponent component;
    /** Whether the app is in the foreground and unlocked (ToggleTask sets it). */
    public boolean foreground;
    /** The screens shown now (ScreenTask keeps them). */
    public final Set<Screen> screens = new LinkedHashSet<>();

    public BackgroundController(DeviceInfo deviceInfo, RemoteConfig remoteConfig, k_2 scheduler, k_2 poolScheduler,
            KeyValueStorage storage, KindedFactory factory, IndexedProvider networkProvider,
            PermissionChecker permissionChecker) {
        super(new ToggleState());
        this.deviceInfo = deviceInfo;
        this.remoteConfig = remoteConfig;
        this.scheduler = scheduler;
        this.poolScheduler = poolScheduler;
        this.storage = storage;
        this.factory = factory;
        this.networkProvider = networkProvider;
        this.permissionChecker = permissionChecker;
        toggle.trigger = this;
    }

    /** Publishes whether the work runs, after the delay, on the controller's scheduler. */
    @Override
    public void fire(long delayMillis) {
        scheduler.d(() -> settings.enabledSubject.onNext(toggle.enabled), delayMillis, TimeUnit.MILLISECONDS);
    }

    /** The controller's settings: enabledSubject holds whether its work runs. */
    public static final class Settings {
        public final m70.b_2<Boolean> enabledSubject = m70.b_2.F(Boolean.FALSE);
    }
}
