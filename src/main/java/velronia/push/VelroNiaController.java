/*
 * Connects local offer push notifications to the host's lifecycle. onAttach marks the controller
 * attached, fetches its services from the component scope, registers foregroundFlag with the host
 * and processes pushes already active in the offer store. It then subscribes OfferEventHandler
 * kind 0 to offer updates and kind 1 to removals, and registers a ServiceHolder with the offer
 * store's listener registry. Those three handles go into disposables. onDetach disposes them,
 * unregisters the flag and nulls the services, which is why the update handler checks attached
 * first.
 */
package velronia.push;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import app.animation.ActionConsumer;

import booking.RegistryFunction;

import app.cache2.ExpiringCache;

import collections.BoundedSet;

import app.money.ServerClock;

import strings.DataSource;

import app.logging.PermissionManager;

import app.di.AppComponent;

import driver.DriverProvider;

import app.format.CardFormatter;

import inject.ContainerScope;
import app.dispatch2.FilterPredicate;

import lifecycle.Attachable;

import app.connection.MappingFunction;

import net.jalvovia.HttpRequestMapper;

import offerdata.OfferStore;

import app.listeners.ListenerRegistry;

import app.driver.online.AcceptedOfferHandler;

import settings.AppSettings;

import store.PendingStore;

import ui.Host;

public final class VelroNiaController implements Attachable {
    public final CardFormatter logger = CardFormatter.forClass(VelroNiaController.class);
    public final FlagHolder foregroundFlag = new FlagHolder();
    public final n60.b_2 disposables = new n60.b_2(0);
    /**
     * Created with a bound of 100; it holds offer ids already considered for a push.
     */
    public final BoundedSet seenOffers = new BoundedSet(100);
    /**
     * Tracks pushed offers by order id, with each entry expiring 5000 ms after its push.
     */
    public final PendingStore pendingStore = new PendingStore();
    /**
     * Holds per-offer throttle values, each kept for 30000 ms.
     */
    public final ExpiringCache throttleCache = new ExpiringCache();
    public boolean attached;
    public DriverProvider driverProvider;
    public OfferStore offerStore;
    public PermissionManager permissionManager;
    public AcceptedOfferHandler offerRepository;
    public ServerClock clock;
    public AppSettings appSettings;
    public DataSource dataSource;

    @Override
    public final void onAttach(Host host) {
        this.attached = true;
        AppComponent component = host.screen.component;
        ContainerScope scope = component.containerScope;
        DriverProvider provider = (DriverProvider) scope.driverProvider.get();
        ld_2.a(provider);
        this.driverProvider = provider;
        OfferStore store = (OfferStore) scope.offerStore.get();
        ld_2.a(store);
        this.offerStore = store;
        PermissionManager permissions = (PermissionManager) scope.permissionManager.get();
        ld_2.a(permissions);
        this.permissionManager = permissions;
        this.offerRepository = (AcceptedOfferHandler) component.offerRepository.get();
        ServerClock serverClock = scope.serverClock();
        ld_2.a(serverClock);
        this.clock = serverClock;
        AppSettings settings = (AppSettings) scope.appSettings.get();
        ld_2.a(settings);
        this.appSettings = settings;
        DataSource source = (DataSource) scope.dataSource.get();
        ld_2.a(source);
        this.dataSource = source;
        host.addForegroundListener(this.foregroundFlag);
        ((Set) ((List) this.offerStore.pushes.getActive().stream().map(new HttpRequestMapper(5)).collect(Collectors.toList())).stream().map(new MappingFunction(this, 18)).filter(new FilterPredicate(19)).collect(Collectors.toSet())).forEach(new ActionConsumer(this, 15));
        // Update events go to kind 0, which may push; removal events go to kind 1, which clears
        // the seen and pending state.
        m60.m offerUpdates = this.offerRepository.offerUpdates();
        OfferEventHandler updateHandler = new OfferEventHandler(this, 0);
        p60.f_2 onError = r60.f_2.f;
        u60.i_2 updatesObserver = new u60.i_2(updateHandler, onError);
        offerUpdates.d(updatesObserver);
        m60.m offerRemovals = this.offerRepository.offerRemovals();
        OfferEventHandler removalHandler = new OfferEventHandler(this, 1);
        u60.i_2 removalsObserver = new u60.i_2(removalHandler, onError);
        offerRemovals.d(removalsObserver);
        // computeIfAbsent creates the subscription through RegistryFunction kind 7 only when this
        // holder has no entry yet, and the result is stored with the other handles.
        ServiceHolder serviceHolder = new ServiceHolder(this);
        ListenerRegistry registry = this.offerStore.listeners;
        this.disposables.d(new n60.c_2[] {
                updatesObserver,
                removalsObserver,
                (n60.c_2) registry.subscriptions.computeIfAbsent(serviceHolder, new RegistryFunction(7, registry, serviceHolder))
        });
    }

    @Override
    public final void onDetach(Host host) {
        // Cleared first, so an update delivered during teardown is ignored by the update handler.
        this.attached = false;
        host.removeForegroundListener(this.foregroundFlag);
        this.disposables.e();
        // seenOffers, pendingStore and throttleCache are final and survive detach; only the
        // injected services are released.
        this.driverProvider = null;
        this.offerStore = null;
        this.permissionManager = null;
        this.offerRepository = null;
        this.clock = null;
        this.appSettings = null;
        this.dataSource = null;
    }

}
