package app.prefs;

import events.UiEvent;

/**
 * An event carrying a parameter key and its value.
 */
public final class ParamEntry extends UiEvent {

    public ParamEntry(ParamKey key, Object value) {
        super(key, value);
    }
}
