/*
 * Consumer that keeps an ItemCache in step. Mode 1 replaces the cached items with a received list
 * and re-emits that list. Mode 0 and every other mode ignore the value and only mark the cache as
 * not loaded.
 */
package app.payment4;

import app.api.ItemInfo;
import app.cache.ItemCache;

import java.util.LinkedHashMap;
import java.util.List;

import app.rx.SharedInstance;

public final class CacheUpdater implements p60.f_2 {
    public final int mode;
    public final ItemCache cache;

    public CacheUpdater(ItemCache itemCache, int mode) {
        this.mode = mode;
        this.cache = itemCache;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                SharedInstance sharedInstance = (SharedInstance) obj;
                this.cache.loaded = false;
                return;
            case 1:
                ItemCache itemCache = this.cache;
                List<ItemInfo> list = (List) obj;
                LinkedHashMap linkedHashMap = itemCache.items;
                // Clearing first drops ids absent from the new list; for a duplicate id the later
                // item wins but keeps the first one's position.
                linkedHashMap.clear();
                for (ItemInfo itemInfo : list) {
                    linkedHashMap.put(itemInfo.id, itemInfo);
                }
                // loaded is set before emitting, so subscribers that call getLoadedItems see the
                // new map; the emitted list still holds any duplicates.
                itemCache.loaded = true;
                itemCache.subject.onNext(list);
                return;
            default:
                SharedInstance sharedInstance2 = (SharedInstance) obj;
                this.cache.loaded = false;
                return;
        }
    }
}
