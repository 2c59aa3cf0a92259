package app.state2;

import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import app.dto.ResultInfo;
import net.valsarex.SessionRecord;
import queued.QueuedItem;
import routes.Destination;
import statuses.StatusEntry;
import stored.StoredItem;
import tracked.TrackedItem;
import wrapped.DataWrapper;
import wrappers.ObjectWrapper;

/**
 * Kinds 0 to 4 and 6 match map entries whose value's session id equals key. Kind 5 prunes nested
 * maps. Any other kind tests a StatusEntry.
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
        switch (kind) {
            case 0: {
                entry = (Map.Entry)t;
                ObjectWrapper wrapper = (ObjectWrapper)entry.getValue();
                return ((Destination)((SessionRecord)wrapper.model).id).equals(key);
            }
            case 1: {
                entry = (Map.Entry)t;
                DataWrapper dataWrapper = (DataWrapper)entry.getValue();
                return ((Destination)((SessionRecord)dataWrapper.model).id).equals(key);
            }
            case 2: {
                entry = (Map.Entry)t;
                ResultInfo resultInfo = (ResultInfo)entry.getValue();
                return ((Destination)((SessionRecord)resultInfo.model).id).equals(key);
            }
            case 3: {
                entry = (Map.Entry)t;
                Object trackedValue = entry.getValue();
                return ((Destination)((SessionRecord)((TrackedItem)trackedValue).model).id).equals(key);
            }
            case 4: {
                entry = (Map.Entry)t;
                Object queuedValue = entry.getValue();
                return ((Destination)((SessionRecord)((QueuedItem)queuedValue).model).id).equals(key);
            }
            case 5: {
                // Drops the key from the nested map and matches once that map is empty.
                entry = (Map.Entry)t;
                Map tracker = (Map)entry.getValue();
                // The key is removed on every call, even when the test returns false.
                tracker.remove(key);
                return tracker.isEmpty();
            }
            case 6: {
                entry = (Map.Entry)t;
                StoredItem value = (StoredItem)entry.getValue();
                return ((Destination)((SessionRecord)value.model).id).equals(key);
            }
        }
        Destination statusDestination = ((StatusEntry)t).destination;
        Destination defaultDestination = Destination.DEFAULT;
        // The XOR with true negates the result, so this matches a destination different from key.
        // One side null counts as different, and both null counts as equal.
        return Objects.equals(key, statusDestination) ^ true;
    }
}
