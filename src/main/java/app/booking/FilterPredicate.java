package app.booking;

import app.api.FareEntry;
import app.api.OrderStatus;
import app.api.RateKey;

import app.cache.EventCache;

import app.checks.Check;

import app.dispatch4.Condition;

import records.DataRecord;

import app.cache.CacheKey;

import app.model.Destination;

import app.notices.Notice;

import app.orders.Order;

import app.request.SchemeKey;

import scheme.SchemeResolverContext;

import app.state.PendingState;

import query.filter.RecordFilter;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * A single Predicate type whose kind, fixed at construction, picks one of ten tests applied to the
 * input together with the stored operand. Any kind outside 0 to 8 uses the order test. The operand
 * and input must have the types that kind casts to, or a ClassCastException follows.
 */
public final class FilterPredicate implements Predicate {
    public final int kind;
    public final Object operand;


    public FilterPredicate(Object obj, int i) {
        this.kind = i;
        this.operand = obj;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.kind;
        boolean l = false;
        Object obj2 = this.operand;
        switch (i) {
            case 0:
                RateKey j2 = (RateKey) obj2;
                FareEntry entry = (FareEntry) obj;
                // Compares keys by reference, not with equals.
                return entry.key == j2;
            case 1:
                return (Boolean) ((Check) obj2).invoke(obj);
            case 2:
                return (Boolean) ((Condition) obj2).invoke(obj);
            case 3:
                PendingState pendingState = (PendingState) obj2;
                Notice item = (Notice) obj;
                // Passes notices whose key is not yet in the pending state's id set.
                return !((LinkedHashSet) pendingState.ids).contains(item.key);
            case 4:
                SchemeKey c = (SchemeKey) obj2;
                SchemeResolverContext d = (SchemeResolverContext) obj;
                // Passes only when reserving the scheme key returns 0.
                return d.reserve(c) == 0;
            case 5:
                // Passes cache keys that are not in the given set.
                return !((HashSet) obj2).contains((CacheKey) obj);
            case 6:
                EventCache eventCache = (EventCache) obj2;
                CacheKey cacheKey = (CacheKey) obj;
                return !eventCache.activeKeys.contains(cacheKey);
            case 7:
                DataRecord record = (DataRecord) obj2;
                RecordFilter recordFilter = (RecordFilter) obj;
                return recordFilter.matches(record);
            case 8:
                // Only the array's first element is used as the prefix.
                return ((String) obj).startsWith(((String[]) obj2)[0]);
            default:
                Order order = (Order) obj2;
                Order otherOrder = (Order) obj;
                Destination route1 = order.getRoute().destination;
                Destination route2 = otherOrder.getRoute().destination;
                Destination route3 = Destination.DEFAULT;
                // Orders with the same destination are rejected, and two null destinations also
                // count as the same. Otherwise the other order passes only while it is started,
                // arrived or transferring.
                if (Objects.equals(route1, route2)) {
                    return false;
                }
                OrderStatus status = otherOrder.getStatus();
                if (BookingStatuses.STARTED_ARRIVED_TRANSFER.contains(status)) {
                    l = true;
                }
                return l;
        }
    }
}
