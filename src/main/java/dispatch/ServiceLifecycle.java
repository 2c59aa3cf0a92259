/*
 * An app module whose kind picks one of three lifecycles. Kind 0 builds background machinery (two
 * thread pools, a BackgroundController and an AppStateController registered as listener) and
 * watches VPN changes. Kind 1 clears a stored 30-day order count for signed-out users and
 * subscribes to transaction requests. Kind 2, made by the ActivityNavigator constructor, follows
 * the keep-screen-on state and clears the window flag on detach. detach for each kind tears down
 * what attach for that kind set up, so attach must run first.
 */
package dispatch;

import app.screen.ActivityNavigator;

import android.app.Activity;

import background.BackgroundController;
import background.ToggleTask;

import c70.k_2;

import com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2;
import com.google.firebase.messaging.a0_2;

import theme.config.StorageMaps;

import core.ChallengeArgs;

import device.NetworkMonitor;

import app.device.DeviceInfo;

import factory.KindedFactory;

import app.dispatch9.MultiTypeHandler;

import host.ModuleHost;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.payment3.q_2;

import lazy.MemoizedSupplier;

import app.order3.DispatchingListener;

import m60.m;
import m60.s_2;

import api.DateRange;

import module.AppModule;

import network.NetworkCallable;

import permissions.PermissionChecker;

import properties.AppProperties;

import provider.IndexedProvider;

import remoteconfig.RemoteConfig;

import app.screen.ActivityNavigator;

import screenstate.KeepScreenOnState;

import catalog.Catalog;

import app.rx.SharedInstance;

import storage.KeyValueStorage;

import app.payment4.TransactionsSource;

import u60.i_2;

import catalogentries.CatalogEntry;

import z60.o0_2;

public final class ServiceLifecycle implements AppModule {
    public final int kind;
    public n60.c_2 subscription;
    /**
     * Holds the AppStateController for kind 0, the TransactionsSource for kind 1 and the
     * ActivityNavigator for kind 2.
     */
    public Object holder;
    /**
     * Both pools are created in kind 0 attach and shut down in its detach; they stay null for the
     * other kinds.
     */
    private ExecutorService singlePool;
    private ExecutorService workerPool;

    public ServiceLifecycle(int kind) {
        this.kind = kind;
    }

    @Override
    public final void detach(ModuleHost host) {
        switch (this.kind) {
            case 0: {
                host.removeSessionListener((AppStateController) this.holder);
                host.removeAppStateListener((AppStateController) this.holder);
                i0_2.b((i_2) this.subscription);
                // The controller's own subscription is released as well as the module's, and
                // ToggleTask kind 0 is queued before the pools shut down; shutdown refuses new
                // tasks but lets already submitted ones finish.
                AppStateController stateController = (AppStateController) this.holder;
                i0_2.b(stateController.subscription);
                BackgroundController bgController = stateController.controller;
                bgController.scheduler.c(new ToggleTask(bgController, 0));
                bgController.disposables.e();
                this.singlePool.shutdown();
                this.workerPool.shutdown();
                this.holder = null;
                return;
            }
            case 1:
                i0_2.b((i_2) this.subscription);
                return;
            default: {
                ((n60.b_2) this.subscription).e();
                // keepScreenOn is reset even when no activity is attached; the window flag is
                // cleared only when one is.
                ActivityNavigator navigator = (ActivityNavigator) this.holder;
                navigator.keepScreenOn = false;
                Activity activity = navigator.activity;
                if (activity != null) {
                    // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    activity.getWindow().clearFlags(128);
                }
                return;
            }
        }
    }

    @Override
    public final void attach(ModuleHost registry) {
        switch (this.kind) {
            case 0: {
                Catalog screenRegistry = Catalog.getInstance();
                // The screen catalog is reset to no entries and republished while holding the
                // updates monitor.
                screenRegistry.entries = new CatalogEntry[0];
                m70.b_2 updates = Catalog.updates;
                synchronized (updates) {
                    updates.onNext(screenRegistry);
                }
                RemoteConfig remoteConfig = registry.remoteConfig();
                // A single-thread pool and an 8-thread pool back the two schedulers given to
                // BackgroundController; the references are kept so detach can shut them down.
                ExecutorService singleExecutor = Executors.newFixedThreadPool(1);
                this.singlePool = singleExecutor;
                s_2 defaultScheduler = l70.e_2.a;
                k_2 singleScheduler = new k_2(singleExecutor, 0);
                this.workerPool = Executors.newFixedThreadPool(8);
                k_2 poolScheduler = new k_2(this.workerPool, 0);
                KeyValueStorage storage = registry.storage;
                KindedFactory factory = new KindedFactory(18);
                ChallengeArgs networkState = registry.networkState();
                IndexedProvider networkProvider = new IndexedProvider(new MemoizedSupplier(new NetworkCallable(networkState, 4)), 2);
                PermissionChecker permissionChecker = (PermissionChecker) registry.core.permissionCheckerProvider.get();
                BackgroundController bgController = new BackgroundController((DeviceInfo) registry.core.deviceInfoProvider.get(), remoteConfig, singleScheduler, poolScheduler, storage, factory, networkProvider, permissionChecker);
                AppStateController stateController = new AppStateController(bgController, registry.mainScheduler());
                this.holder = stateController;
                // Registered as both session and app-state listener; detach removes both
                // registrations.
                registry.addSessionListener(stateController);
                registry.addAppStateListener((AppStateController) this.holder);
                m vpnUpdates = ((NetworkMonitor) registry.networkState()).vpnUpdates;
                a0_2 onVpnChange = new a0_2(this, 13);
                i_2 observer = new i_2(onVpnChange, r60.f_2.f);
                vpnUpdates.d(observer);
                this.subscription = observer;
                return;
            }
            case 1: {
                this.holder = (TransactionsSource) registry.driver.orders.transactionsSource.get();
                AppProperties sink = (AppProperties) registry.core.appPropertiesProvider.get();
                // A signed-out user must not keep a 30-day order count. A non-null stored value is
                // set to null and the map is written to storage; changes still fires if the write
                // fails, because the exception is only reported.
                if (!registry.session.isAuthorized()) {
                    Map appPropertiesMap = sink.values;
                    if (appPropertiesMap.get("driver_orders_30_days") != null) {
                        appPropertiesMap.put("driver_orders_30_days", null);
                        KeyValueStorage storage = sink.storage;
                        try {
                            StorageMaps.writeStringMap(storage, "app_properties_map", appPropertiesMap);
                        } catch (Exception e) {
                            sink.logger.report(e);
                        }
                        sink.changes.onNext(SharedInstance.INSTANCE);
                    }
                }
                m requests = ((TransactionsSource) this.holder).observeRequest(DateRange.LAST_30_DAYS);
                TimeUnit unit = TimeUnit.MINUTES;
                s_2 scheduler = registry.mainScheduler();
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                // The last-30-days request stream goes through z60.m, given 30 with
                // TimeUnit.MINUTES and the main scheduler, then o0_2, before DispatchingListener
                // kind 6 receives the results together with the sink.
                m periodic = q_2.e(new z60.m(requests, 30L, unit, scheduler, 1));
                m distinct = q_2.e(new o0_2(periodic, 2));
                DispatchingListener listener = new DispatchingListener(6, this, sink);
                i_2 observer = new i_2(listener, r60.f_2.f);
                distinct.d(observer);
                this.subscription = observer;
                return;
            }
            default: {
                // Only the ActivityNavigator constructor puts a composite in subscription; a
                // module built with the int constructor and a kind of 2 or more has a null
                // subscription and fails here.
                KeepScreenOnState keepScreenOnState = (KeepScreenOnState) registry.driver.keepScreenOn.get();
                n60.b_2 disposables = (n60.b_2) this.subscription;
                m updates = keepScreenOnState.state.updates;
                MultiTypeHandler handler = new MultiTypeHandler(this, 17);
                i_2 observer = new i_2(handler, r60.f_2.f);
                updates.d(observer);
                disposables.b(observer);
                return;
            }
        }
    }

    /**
     * The only way to get a working kind 2: it sets the composite and the navigator that attach
     * and detach cast to.
     */
    public ServiceLifecycle(ActivityNavigator activityNavigator) {
        this.kind = 2;
        this.subscription = new n60.b_2(0);
        this.holder = activityNavigator;
    }
}
