package stores;

import java.util.HashMap;

/**
 * The latest status of each order, by the order's destination; updates gets each status as it is
 * stored.
 */
public final class StatusCache {
    public final HashMap statuses = new HashMap();
    public final m70.h_2 updates = new m70.h_2();
}
