/*
 * Turns session and app-state callbacks into work for a BackgroundController. Three flags are
 * updated by the callbacks, and each change calls updateState, which posts tasks to the
 * controller's scheduler; screen shown and hidden events also post a ScreenTask. The constructor
 * separately subscribes to the controller's enabled-setting stream and keeps that subscription so
 * ServiceLifecycle can release it on detach.
 */
package dispatch;

import background.BackgroundController;
import background.ComponentConsumer;
import background.ScreenTask;
import background.ToggleTask;

import c70.k_2;

import app.callbacks.StateRunnable;

import app.compat2.KindedAdapter;

import app.di.AppComponent;

import app.geocoding.GeocodeCallbacks;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.payment3.q_2;

import m60.m;
import m60.s_2;

import module.AppStateListener;

import net.valsarex.SessionListener;

import u60.i_2;

import app.model.Screen;

import z60.d0_2;
import z60.o1_2;

public final class AppStateController extends SessionListener implements AppStateListener {
    /**
     * These flags are written only by the callbacks below and read only by updateState.
     */
    public boolean stopped;
    public boolean inBackground;
    public boolean locked;
    public final BackgroundController controller;
    public final i_2 subscription;

    public AppStateController(BackgroundController controller, s_2 observeScheduler) {
        this.controller = controller;
        m stateUpdates = ((m70.b_2) controller.settings.enabledSubject).h();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        k_2 scheduler = controller.scheduler;
        Objects.requireNonNull(timeUnit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        m debounced = q_2.e(new o1_2(stateUpdates, 200L, scheduler)).h();
        AppComponent component = controller.component;
        component.getClass();
        ComponentConsumer componentConsumer = new ComponentConsumer(component, 1);
        p60.f_2 emptyConsumer = r60.f_2.d;
        r60.c_2 emptyAction = r60.f_2.c;
        m observed = q_2.e(new z60.s_2(debounced, componentConsumer, emptyConsumer, emptyAction));
        KindedAdapter adapter = new KindedAdapter(25);
        // Results are observed on the scheduler passed in, which ServiceLifecycle supplies as the
        // main scheduler.
        m filtered = q_2.e(new d0_2(observed, adapter, 3)).t(observeScheduler);
        GeocodeCallbacks onNext = new GeocodeCallbacks(20);
        p60.f_2 onError = r60.f_2.f;
        i_2 observer = new i_2(onNext, onError);
        filtered.d(observer);
        this.subscription = observer;
    }

    @Override
    public final void onScreenHidden(Screen screen) {
        BackgroundController controller = this.controller;
        controller.scheduler.c(new ScreenTask(controller, screen, 1));
    }

    @Override
    public final void onScreensCleared() {
        // onScreensCleared resets inBackground while onScreenHidden does not, so after a hide the
        // flag stays set until screens are cleared.
        this.inBackground = false;
        updateState();
    }

    @Override
    public final void onAppMaximizedChanged(boolean z) {
        // The new value is not stored; the state is just recomputed from the three flags.
        updateState();
    }

    @Override
    public final void onScreenShown(Screen screen) {
        this.inBackground = true;
        updateState();
        BackgroundController controller = this.controller;
        controller.scheduler.c(new ScreenTask(controller, screen, 0));
    }

    @Override
    public final void stopLocationMonitoring() {
        this.stopped = true;
        updateState();
    }

    @Override
    public final void updateListener() {
        updateState();
    }

    @Override
    public final void onMonitoringStarted() {
        this.stopped = false;
        updateState();
    }

    @Override
    public final void onLockChanged(boolean locked) {
        this.locked = locked;
        updateState();
    }

    public final void updateState() {
        // The running task carries !stopped. The toggle task is kind 0 while inBackground or
        // locked and kind 1 otherwise: a shown screen with no lock gives 0, and cleared screens
        // with no lock give 1.
        boolean running = !this.stopped;
        BackgroundController controller = this.controller;
        k_2 scheduler = controller.scheduler;
        scheduler.c(new StateRunnable(1, controller, running));
        if (this.inBackground || this.locked) {
            scheduler.c(new ToggleTask(controller, 0));
        } else {
            scheduler.c(new ToggleTask(controller, 1));
        }
    }
}
