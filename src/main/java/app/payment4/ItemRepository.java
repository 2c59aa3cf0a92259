/*
 * Item source backed by an ItemCache. The constructor sends the order service's items through two
 * mapping steps into CacheUpdater mode 1, which fills the cache. It sends reset signals into
 * CacheUpdater mode 0, which marks the cache as not loaded. The read methods answer from that
 * cache: the current values for observers, a loaded snapshot, or one item by id.
 */
package app.payment4;

import app.api.ItemInfo;
import app.cache.ItemCache;
import app.deps.ItemDependencies;
import app.items.ItemSource;
import app.order.ChannelEventHandler;
import app.order.OrderService;
import app.session.ResetSignal;
import app.transforms.ItemTransforms;

import java.util.Objects;
import java.util.Optional;

public final class ItemRepository implements ItemSource {
    public final ItemCache cache;

    public ItemRepository(ItemDependencies itemDependencies, ItemCache itemCache, ResetSignal resetSignal) {
        n60.b_2 disposables = new n60.b_2(0);
        this.cache = itemCache;
        OrderService orderService = itemDependencies.component.orderService;
        m70.b_2 itemsSubject = orderService.itemsSubject;
        ChannelEventHandler channelEventHandler = new ChannelEventHandler(orderService, 2);
        itemsSubject.getClass();
        // The items subject is mapped with ChannelEventHandler mode 2, then with ItemTransforms
        // mode 7, before it reaches the cache.
        m60.m mapped = app.payment3.q_2.e(new z60.d0_2(itemsSubject, channelEventHandler, 3)).h();
        ItemTransforms itemTransforms = new ItemTransforms(7);
        mapped.getClass();
        m60.m items = app.payment3.q_2.e(new z60.d0_2(mapped, itemTransforms, 3));
        Objects.requireNonNull(itemCache);
        CacheUpdater cacheUpdater = new CacheUpdater(itemCache, 1);
        p60.f_2 onError = r60.f_2.f;
        items.getClass();
        u60.i_2 observer = new u60.i_2(cacheUpdater, onError);
        items.d(observer);
        m60.m resets = resetSignal.observe();
        CacheUpdater resetUpdater = new CacheUpdater(itemCache, 0);
        resets.getClass();
        u60.i_2 resetObserver = new u60.i_2(resetUpdater, onError);
        resets.d(resetObserver);
        disposables.d(observer, resetObserver);
    }

    @Override
    public final m60.m observeItems() {
        ItemCache itemCache = this.cache;
        return itemCache.subject.w(itemCache.items.values());
    }

    @Override
    public final Optional getLoadedItems() {
        ItemCache itemCache = this.cache;
        // Empty until the first list arrives and again after each reset; the Optional wraps the
        // map's live values view, not a copy.
        if (itemCache.loaded) {
            return Optional.of(itemCache.items.values());
        }
        return Optional.empty();
    }

    @Override
    public final ItemInfo getItem(String str) {
        // Returns null for an unknown id.
        return (ItemInfo) this.cache.items.get(str);
    }
}
