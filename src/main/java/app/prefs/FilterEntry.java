package app.prefs;

import events.UiEvent;

/**
 * An event carrying a filter key and its value.
 */
public final class FilterEntry extends UiEvent {

    public FilterEntry(FilterKey key, Object value) {
        super(key, value);
    }
}
