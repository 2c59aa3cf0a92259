package events;

import java.util.List;

/**
 * The filter row of the preorders screen: the groups to pick from and the one picked, compared
 * by reference.
 */
public final class FilterEvent {
    public final List filters;
    public final Object selected;

    public FilterEvent(List filters, Object selected) {
        this.filters = filters;
        this.selected = selected;
    }
}
