package app.camera;

import app.items.ItemList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the parts of a payment configuration from the lists the configuration holds; one is
 * shared by every part built from one configuration. The two flags are the ones the configuration
 * is built with (PaymentController passes its list-animation setting and false).
 */
public final class DeviceCategory {
    public final boolean animated;
    public final boolean secondFlag;

    public DeviceCategory(boolean animated, boolean secondFlag) {
        this.animated = animated;
        this.secondFlag = secondFlag;
    }

    /** The parts, in order, as one read-only list; later changes to the given list don't show. */
    public Object create(List parts) {
        return Collections.unmodifiableList(new ArrayList(parts));
    }

    /** The items of one form section, in the list's order; null for a null list. */
    public ItemList toItems(List items) {
        return items == null ? null : new ItemList(new ArrayList<Object>(items));
    }

    /** The values of a list, in order, as one read-only list. */
    public Object map(List values) {
        return Collections.unmodifiableList(new ArrayList(values));
    }
}
