package app.prefs;

import events.UiEvent;

/**
 * An event carrying a option key and its value.
 */
public final class OptionEntry extends UiEvent {

    public OptionEntry(OptionKey key, Object value) {
        super(key, value);
    }
}
