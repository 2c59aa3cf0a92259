package app.prefs;

import events.UiEvent;

/**
 * An event carrying a flag key and its value.
 */
public final class FlagEntry extends UiEvent {

    public FlagEntry(FlagKey key, Object value) {
        super(key, value);
    }
}
