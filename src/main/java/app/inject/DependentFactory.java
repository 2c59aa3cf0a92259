/*
 * Builds a new store on each get from three providers: source, item cache and reset notifier. Each
 * provider is called once per build, in that order. kind picks the class. Kinds 6, 8 and 10 and
 * the default branch cast what the providers return to concrete types, so a provider of another
 * type fails with ClassCastException at get.
 */
package app.inject;

import account.ResetNotifier;
import app.dispatch11.PageRepositoryFacade;
import app.providers.Provider2;
import components.ComponentApi;
import dispatch.Dispatcher;
import stores.OfferCache;
import stores.ResponseCache;
import stores.StatusCache;

/**
 * Builds one of the app's stores from a source, an item cache and the reset notifier; kind picks
 * the store. Every get builds a new one (the caller scopes it).
 */
public final class DependentFactory implements Provider2 {

    /**
     * Whether repeated gets share the same source, cache or notifier instance depends on these
     * providers' own scoping.
     */
    public final Provider2 source;
    public final Provider2 items;
    public final Provider2 resets;
    /**
     * Any value outside 0 and 2 to 11, negatives included, falls to the default branch.
     */
    public final int kind;

    public DependentFactory(Provider2 source, Provider2 items, Provider2 resets, int kind) {
        this.source = source;
        this.items = items;
        this.resets = resets;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // For example, kind 4 returns a ChallengeProgressFactory, while kind 12 returns a
        // DriverFeed.
        switch (kind) {
            case 0:
                return new PaymentStore(source.get(), items.get(), resets.get());
            case 2:
                return new DisplayRules(source.get(), items.get(), resets.get());
            case 3:
                return new CacheHub(source.get(), items.get(), resets.get());
            case 4:
                return new ChallengeProgressFactory(source.get(), items.get(), resets.get());
            case 5:
                return new ChallengeArgs(source.get(), items.get(), resets.get());
            case 6:
                return new PageService(source.get(), (PageRepositoryFacade) items.get(), resets.get());
            case 7:
                return new ContainerConfig(source.get(), items.get(), resets.get());
            case 8:
                return new OrderStatusStore((ComponentApi) source.get(), (StatusCache) items.get(), (ResetNotifier) resets.get());
            case 9:
                return new CardStore(source.get(), items.get(), resets.get());
            case 10:
                return new StreamSubscriber((Dispatcher) source.get(), (ResponseCache) items.get(), (ResetNotifier) resets.get());
            case 11:
                return new PaymentRules(source.get(), items.get(), resets.get());
            // Kind 6 casts only the item cache. Kinds 8 and 10 and this branch cast all three
            // providers' values.
            default:
                // Kind 1, the feed of offers.
                return new DriverFeed((ComponentApi) source.get(), (OfferCache) items.get(), (ResetNotifier) resets.get());
        }
    }
}
