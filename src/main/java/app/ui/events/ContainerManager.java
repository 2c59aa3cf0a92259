package app.ui.events;

import app.api.ItemRecord;

import java.util.List;
import java.util.Set;

/**
 * The location options of the location settings screen: every option offered, the ids the driver
 * has chosen and the option type now in use.
 */
public final class ContainerManager {
    public final List<ItemRecord> items;
    public final Set<String> selectedIds;
    public final String activeType;

    public ContainerManager(List<ItemRecord> items, Set<String> selectedIds, String activeType) {
        this.items = items;
        this.selectedIds = selectedIds;
        this.activeType = activeType;
    }
}
