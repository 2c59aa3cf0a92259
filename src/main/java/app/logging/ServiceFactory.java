/*
 * Supplier whose get builds one app service from the component's providers and AppModule, chosen
 * by the index fixed at construction. Most branches construct a new object on each call; a few
 * return a string, a shared instance or a lazily provided object instead. Indexes 0 to 28 have
 * their own branch, and any other value falls through to a ConnectivityMonitor.
 */
package app.logging;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import apiclient.ApiClient;
import apidefs.ApiDescriptor;
import apis.ApiOptions;
import apis.Apis;
import app.AppModule;
import appcontext.ContextHelper;
import background.BackgroundConfig;
import background.BackgroundService;

import com.lanviren.taxi.driver.DriverApp;

import contextmodule.ContextModule;
import dispatchmodule.DispatcherModule;
import app.context.DriverContext;
import http.RequestExecutor;
import lazy.LazyFactory;
import app.location.LocationUpdater;
import app.format.CardFormatter;
import logoutput.ConsoleLogger;
import logoutput.RemoteLogger;
import mapcontrol.MapController;
import mapmodule.MapModule;
import mapresources.MapResources;
import mappers.ExceptionMapper;
import maps.ControllerFactory;
import network.ConnectivityMonitor;
import network.NetworkObserver;
import app.dispatch.PackageChecker;
import packages.PackageReader;
import app.misc.AndroidSoundManager;
import app.device.DeviceInfo;
import platform.DisposableHandle;
import platform.EventHandler;
import app.misc.GeocoderLocator;
import platform.LocationState;
import app.misc.MultiHandler;
import platform.PermissionChecker;
import platform.UserStore;
import prefs.Preferences;
import properties.PropertyStore;
import reactive.Single;
import receivers.EventReceiver;
import repository.UserRepository;
import runnables.SwitchFunction;
import integration.ServiceDispatcher;
import socket.SocketConfig;
import socket.SocketMode;
import websocket.SocketHolder;
import storage.PreferenceStore;
import app.factories.ValueSupplier;
import textutil.TextUtil;
import typemodule.TypeSystemModule;
import app.adapter.TypeSystemAdapter;
import usermodule.UserModule;
import util.LazyProvider;
import util.LazyValue;
import app.money.StringTrimmer;

import express.libya.driver.R;

import java.util.function.Supplier;

public final class ServiceFactory implements Supplier {
    /**
     * Selects the branch of get; it never changes after construction.
     */
    public final int index;
    public final ServiceComponent component;

    public ServiceFactory(ServiceComponent component, int index) {
        this.index = index;
        this.component = component;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                // Each call creates a new LogManager, and its constructor already subscribes to
                // app events and connectivity changes. Two calls therefore give two managers that
                // both react.
                return new LogManager((RequestExecutor) this.component.requestExecutorProvider.get(), (ConnectivityMonitor) this.component.connectivityStateProvider.get(), (Preferences) this.component.preferencesProvider.get(), (String) this.component.logKeyPrefixProvider.get(), (String) this.component.clientNameProvider.get(), (ConsoleLogger) this.component.consoleLoggerProvider.get());
            case 1: {
                Context context = (DriverApp) this.component.appModule.application;
                String string = context.getResources().getString(R.string.ts_brand_id);
                if (StringTrimmer.isEmpty(string)) {
                    // Without a brand id the package name is used, minus the common prefix.
                    string = context.getPackageName();
                    if (string.startsWith("com.lanviren.taxi.")) {
                        string = string.substring(21);
                    }
                }
                // The result always starts with "android.": a brand id "xyz" yields "android.xyz".
                return TextUtil.concat("android.", string);
            }
            case 2:
                // Dispatcher module over a ServiceDispatcher for the application, adapted by
                // DispatcherAdapter.
                return new DispatcherModule(new DispatcherAdapter(new ServiceDispatcher((DriverApp) this.component.appModule.application)));
            case 3:
                // Passes the application context, not the DriverApp itself, to ContextHelper.
                return new ContextModule(new ContextHelper(((DriverApp) this.component.appModule.application).getApplicationContext()));
            case 4:
                // Type system module backed by an adapter over the application.
                return new TypeSystemModule(new TypeSystemAdapter((DriverApp) this.component.appModule.application));
            case 5: {
                AppModule module = this.component.appModule;
                // The location state comes from AppModule's lazily provided listeners, and the
                // updater receives that state's updates stream.
                LocationState state = (LocationState) ((LazyProvider) module.listeners).get();
                return new LocationUpdater((DriverApp) module.application, state.updates);
            }
            case 6:
                return new GeocoderLocator((DriverApp) this.component.appModule.application);
            case 7: {
                AppModule module = this.component.appModule;
                DriverApp app = (DriverApp) module.application;
                PermissionManager permissionManager = (PermissionManager) ((LazyProvider) module.listeners).get();
                PermissionChecker checker = new PermissionChecker(0);
                CardFormatter.forClass(PermissionChecker.class);
                ApiOptions options = new ApiOptions();
                com.google.android.gms.common.api.h_2 defaultSettings = com.google.android.gms.common.api.h_2.c;
                ApiDescriptor secondaryApi = Apis.secondaryApi;
                new ApiClient(app, null, secondaryApi, options, defaultSettings);
                ApiOptions mainThreadOptions = new ApiOptions();
                ExceptionMapper mapper = new ExceptionMapper(16);
                Looper mainLooper = Looper.getMainLooper();
                com.google.android.gms.common.api.h_2 mainThreadSettings = new com.google.android.gms.common.api.h_2(mapper, mainLooper);
                ApiDescriptor primaryApi = Apis.primaryApi;
                new ApiClient(app, null, primaryApi, mainThreadOptions, mainThreadSettings);
                return checker;
            }
            case 8:
                // Cases 8 and 12 take AppModule's appContext rather than its application.
                return new PackageReader((DriverApp) this.component.appModule.appContext);
            case 9:
                return new UserPropertyReporter(new PropertyStore((DriverApp) this.component.appModule.application));
            case 10: {
                Context context = (DriverApp) this.component.appModule.application;
                // Resolves the application's label resource to its display name string.
                return context.getString(context.getApplicationInfo().labelRes);
            }
            case 11:
                return new DeviceInfo((DriverApp) this.component.appModule.application);
            case 12:
                return new PackageChecker((DriverApp) this.component.appModule.appContext);
            case 13:
                return new UserModule(new UserStore((DriverApp) this.component.appModule.application));
            case 14:
                return new DisposableHandle((DriverApp) this.component.appModule.application);
            case 15:
                // Returns a factory wrapping ProviderFactory index 0 instead of the object itself.
                return new LazyFactory(new ProviderFactory(this.component, 0));
            case 16: {
                AppModule module = this.component.appModule;
                // This case and case 17 both read AppModule's eventStream.
                return new EventReceiver((DriverApp) module.application, (Single) module.eventStream);
            }
            case 17:
                return new EventHandler((Single) this.component.appModule.eventStream);
            case 18:
                // Case 25 calls buildNavigateUrl again rather than going through this branch.
                return this.component.appModule.buildNavigateUrl();
            case 19:
                return new DriverContext((DriverApp) this.component.appModule.application);
            case 20:
                return new NetworkObserver((DriverApp) this.component.appModule.application);
            case 21: {
                // The configuration comes from the component's provider; the handler is built on
                // the application context cast to Application.
                BackgroundConfig config = (BackgroundConfig) this.component.backgroundConfigProvider.get();
                Application application = (Application) ((DriverApp) this.component.appModule.application).getApplicationContext();
                return new BackgroundService(config, new MultiHandler(application), new SwitchFunction(1));
            }
            case 22:
                // Uses the same executor, log key prefix and client name providers as the
                // LogManager in case 0.
                return new RemoteLogger((RequestExecutor) this.component.requestExecutorProvider.get(), (String) this.component.logKeyPrefixProvider.get(), (String) this.component.clientNameProvider.get());
            case 23:
                // The user module comes from the component's userModuleProvider and is paired with
                // a ValueSupplier(13).
                return new UserRepository((UserModule) this.component.userModuleProvider.get(), new ValueSupplier(13));
            case 24:
                // Wraps the same preferences provider that LogManager reads its queued keys from.
                return new PreferenceStore((Preferences) this.component.preferencesProvider.get());
            case 25: {
                AppModule module = this.component.appModule;
                MapResources resources = new MapResources((DriverApp) module.application);
                // The controller is made by applying AppModule's mapController factory to a
                // freshly built navigate url.
                MapController controller = (MapController) ((ControllerFactory) module.mapController).apply(module.buildNavigateUrl());
                return new MapModule(resources, controller);
            }
            case 26:
                // The socket config is taken from AppModule's lazy value, and the holder always
                // uses SocketMode.DEFAULT.
                return new SocketHolder((SocketConfig) ((LazyValue) this.component.appModule.socketConfigProvider).get(), SocketMode.DEFAULT);
            case 27:
                // Returns the sound manager's shared instance instead of a new one.
                return AndroidSoundManager.getInstance((DriverApp) this.component.appModule.application);
            case 28:
                // Returns the object supplied by AppModule's listeners provider, with no wrapping.
                return (PermissionManager) ((LazyProvider) this.component.appModule.listeners).get();
            default:
                // Fallback for every index not listed above.
                return new ConnectivityMonitor((DriverApp) this.component.appModule.application);
        }
    }
}
