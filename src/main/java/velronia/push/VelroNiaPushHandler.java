/*
 * Maintains a static table of per-offer push throttles, shared by all instances, while attached to
 * a host. onAttach takes the driver provider, offer repository and server clock from the scope,
 * and registers a ForegroundState with the host. Offer updates are mapped through
 * PendingOfferCleaner.apply_2, and the result is consumed by a second PendingOfferCleaner that
 * prunes throttles. Offer removals go to RemovedOfferConsumer. Both handles are gathered into a
 * new disposables container, and onDetach disposes it, clears every throttle and drops the
 * services.
 */
package velronia.push;

import com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import java.util.HashMap;
import java.util.Objects;

import app.money.ServerClock;

import consumers.RemovedOfferConsumer;

import app.di.AppComponent;

import driver.DriverProvider;

import inject.ContainerScope;

import app.payment3.q_2;

import lifecycle.Attachable;

import app.model.Destination;

import app.driver.online.AcceptedOfferHandler;

import ui.Host;

import z60.d0_2;

public final class VelroNiaPushHandler implements Attachable {
    /**
     * Keyed by Destination with ThrottleEntry values, as setThrottle reads them; being static, it
     * outlives any single instance.
     */
    public static final HashMap pushThrottles = new HashMap<>();
    public final ForegroundState listener = new ForegroundState();
    public ServerClock clock;
    public DriverProvider driverProvider;
    public n60.b_2 disposables;
    public AcceptedOfferHandler offerRepository;

    /**
     * Changes an existing entry only; an unknown destination is ignored, so the entry must be
     * created first.
     */
    public static void setThrottle(Destination destination, boolean dirty, int attempts) {
        ThrottleEntry throttleEntry = (ThrottleEntry) pushThrottles.get(destination);
        if (throttleEntry != null) {
            throttleEntry.dirty = dirty;
            throttleEntry.attempts = attempts;
        }
    }

    @Override
    public final void onDetach(Host host) {
        host.removeForegroundListener(this.listener);
        i0_2.b(this.disposables);
        // The map is static, so clearing it here stops throttles from one attachment carrying into
        // the next.
        pushThrottles.clear();
        this.driverProvider = null;
        this.offerRepository = null;
        this.clock = null;
    }

    @Override
    public final void onAttach(Host host) {
        AppComponent component = host.screen.component;
        ContainerScope scope = component.containerScope;
        DriverProvider provider = (DriverProvider) scope.driverProvider.get();
        ld_2.a(provider);
        this.driverProvider = provider;
        this.offerRepository = (AcceptedOfferHandler) component.offerRepository.get();
        ServerClock serverClock = scope.serverClock();
        ld_2.a(serverClock);
        this.clock = serverClock;
        host.addForegroundListener(this.listener);
        m60.m offerUpdates = this.offerRepository.offerUpdates();
        PendingOfferCleaner pendingMapper = new PendingOfferCleaner(this);
        // pendingMapper's apply_2 ignores each update and supplies a source read from the
        // repository state.
        m60.m pendingOffers = q_2.e(new d0_2(offerUpdates, pendingMapper, 2));
        PendingOfferCleaner cleaner = new PendingOfferCleaner(this);
        p60.f_2 onError = r60.f_2.f;
        u60.i_2 pendingObserver = new u60.i_2(cleaner, onError);
        pendingOffers.d(pendingObserver);
        m60.m offerRemovals = this.offerRepository.offerRemovals();
        RemovedOfferConsumer removedConsumer = new RemovedOfferConsumer(this);
        u60.i_2 removalObserver = new u60.i_2(removedConsumer, onError);
        offerRemovals.d(removalObserver);
        n60.c_2[] observers = new n60.c_2[2];
        observers[0] = pendingObserver;
        observers[1] = removalObserver;
        n60.b_2 composite = new n60.b_2(0);
        composite.c = new f70.j_2(3, 0);
        for (int i = 0; i < 2; i++) {
            n60.c_2 observer = observers[i];
            // A null handle is rejected with this message before it is added to the container.
            Objects.requireNonNull(observer, "A Disposable in the disposables array is null");
            ((f70.j_2) composite.c).a(observer);
        }
        // Assigned only after both handles are added; onDetach disposes through this field.
        this.disposables = composite;
    }
}
