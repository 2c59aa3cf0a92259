/*
 * Builds one of four services on each get() call, chosen by kind, and draws its dependencies from
 * three providers. Each case casts the providers to what it needs, so the role of each field
 * differs by kind. A provider of the wrong type fails with ClassCastException at get(). No result
 * is cached, so every call constructs a new object.
 */
package app.inject;

import account.ResetNotifier;
import account.AuthService;
import disposables.HandleGroup;
import factories.IndexedProvider;
import factories.SwitchFactory;
import app.dispatch2.AuthServiceFactory;
import app.dispatch2.CoreServiceFactory;
import modules.EagerFactory;
import observables.CompletableFlatMap;
import app.driver.online.OfferObserver;
import app.driver.online.OnlineStatusController;
import orders.AuthMapper;
import app.dispatch6.PaymentCache;
import app.payment4.PaymentCoordinator;
import payment.PaymentFlow;
import app.payment4.DriverStatusStore;
import app.payment3.Rx;
import app.providers.Provider2;
import app.providers.ProviderType;
import app.restrictions.BackgroundRestrictions;
import app.state3.SharedState;
import app.state2.TripCache;
import subjects.EventStream;
import wiring.AuthHandle;

public final class ServiceFactory implements ProviderType {

    // Selects which of the merged factories runs.
    public final int kind;
    public final Provider2 configProvider;
    public final Provider2 repoProvider;
    public final Provider2 clientProvider;

    /**
     * Fixes kind 3 and takes the repository provider first. The indexed clientProvider must supply
     * background restrictions.
     */
    public ServiceFactory(Provider2 repoProvider, Provider2 configProvider, IndexedProvider clientProvider) {
        this.kind = 3;
        this.repoProvider = repoProvider;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
    }

    public ServiceFactory(Provider2 configProvider, Provider2 repoProvider, Provider2 clientProvider, int kind) {
        this.kind = kind;
        this.configProvider = configProvider;
        this.repoProvider = repoProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Provider2 clientProvider = this.clientProvider;
        Provider2 configProvider = this.configProvider;
        Provider2 repoProvider = this.repoProvider;
        switch (kind) {
            // Kind 0 reads the trip cache from configProvider, the online-state observer from
            // repoProvider and the reset notifier from clientProvider.
            case 0:
                TripCache tripCache = (TripCache) configProvider.get();
                OfferObserver onlineState = (OfferObserver) ((SwitchFactory) repoProvider).get();
                ResetNotifier notifier = (ResetNotifier) ((IndexedProvider) clientProvider).get();
                return new TripCacheSubscriber(tripCache, onlineState, notifier);
            case 1:
                ((EagerFactory) configProvider).get();
                ResetNotifier notifier2 = (ResetNotifier) ((IndexedProvider) repoProvider).get();
                AuthService authService = (AuthService) ((AuthServiceFactory) clientProvider).get();
                // The returned handle is created empty. The reset subscription through AuthMapper
                // kind 26 goes into a local HandleGroup, separate from the handle.
                AuthHandle authHandle = new AuthHandle();
                HandleGroup group = new HandleGroup(0);
                EventStream resets = notifier2.resets();
                AuthMapper authMapper = new AuthMapper(authService, 26);
                resets.getClass();
                group.addAll(Rx.wrapCompletable(new CompletableFlatMap(resets, authMapper)).subscribe());
                return authHandle;
            case 2:
                // For kind 2 the roles shift: configProvider yields shared state, repoProvider the
                // payment cache and clientProvider the reset notifier.
                SharedState sharedState = (SharedState) ((CoreServiceFactory) configProvider).get();
                PaymentCache orderGateway = (PaymentCache) ((SwitchFactory) repoProvider).get();
                ResetNotifier notifier3 = (ResetNotifier) clientProvider.get();
                return new PaymentFlow(sharedState, orderGateway, notifier3);
            // Every kind other than 0, 1 and 2 builds the online status controller from the store,
            // coordinator and restrictions.
            default:
                DriverStatusStore paymentStore = (DriverStatusStore) repoProvider.get();
                PaymentCoordinator paymentCoordinator = (PaymentCoordinator) configProvider.get();
                BackgroundRestrictions restrictions = (BackgroundRestrictions) ((IndexedProvider) clientProvider).get();
                return new OnlineStatusController(paymentStore, paymentCoordinator, restrictions);
        }
    }
}
