/*
 * Tests map entries, or OrderStatus values, against a destination fixed at construction. Kinds 0
 * to 4 and 6 differ only in the value type they cast to before reading its RouteAttributes
 * destination. Kind 5 changes the nested map it is given as a side effect of testing.
 */
package app.state2;

import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import app.dto.ResultInfo;
import app.cache.CacheEntry;
import app.dispatch2.AttributeWrapper;
import app.payment.PaymentEntry;
import app.trip.TripEntry;
import net.valsarex.RouteAttributes;
import app.model.Destination;
import statuses.OrderStatus;
import wrappers.ObjectWrapper;

/**
 * Kinds 0 to 4 and 6 match map entries whose value's route destination equals key. Kind 5 prunes nested
 * maps. Any other kind tests an OrderStatus.
 */
public final class KeyMatcher implements Predicate {
    public final int kind;
    public final Destination key;

    public KeyMatcher(Destination key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final boolean test(Object t) {
        Map.Entry entry;
        final int kind = this.kind;
        final Destination key = this.key;
        // A value of the wrong type for the chosen kind fails with ClassCastException.
        switch (kind) {
            case 0: {
                entry = (Map.Entry)t;
                ObjectWrapper wrapper = (ObjectWrapper)entry.getValue();
                return ((Destination)((RouteAttributes)wrapper.target).destination).equals(key);
            }
            case 1: {
                entry = (Map.Entry)t;
                TripEntry dataWrapper = (TripEntry)entry.getValue();
                return ((Destination)((RouteAttributes)dataWrapper.target).destination).equals(key);
            }
            case 2: {
                entry = (Map.Entry)t;
                ResultInfo resultInfo = (ResultInfo)entry.getValue();
                return ((Destination)((RouteAttributes)resultInfo.target).destination).equals(key);
            }
            case 3: {
                entry = (Map.Entry)t;
                Object trackedValue = entry.getValue();
                return ((Destination)((RouteAttributes)((PaymentEntry)trackedValue).target).destination).equals(key);
            }
            case 4: {
                entry = (Map.Entry)t;
                Object queuedValue = entry.getValue();
                return ((Destination)((RouteAttributes)((CacheEntry)queuedValue).target).destination).equals(key);
            }
            case 5: {
                // Drops the key from the nested map and matches once that map is empty.
                entry = (Map.Entry)t;
                Map tracker = (Map)entry.getValue();
                // The removal happens on every call, whatever is done with the result: {D1→x,
                // D2→y} with key D1 becomes {D2→y} and tests false, while {D1→x} becomes empty and
                // tests true.
                tracker.remove(key);
                return tracker.isEmpty();
            }
            case 6: {
                entry = (Map.Entry)t;
                AttributeWrapper value = (AttributeWrapper)entry.getValue();
                return ((Destination)((RouteAttributes)value.target).destination).equals(key);
            }
        }
        // Kinds 7 and above, or negative, reach here and take an OrderStatus rather than a map
        // entry.
        Destination statusDestination = ((OrderStatus)t).destination;
        Destination defaultDestination = Destination.DEFAULT;
        // XOR with true negates, so this matches statuses whose destination differs from key: key
        // D1 against D2 gives true, D1 against D1 false, and two nulls count as equal and give
        // false.
        return Objects.equals(key, statusDestination) ^ true;
    }
}
