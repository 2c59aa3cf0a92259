package app.prefs;

import events.UiEvent;

/**
 * An event carrying a profile field key and its value.
 */
public final class ProfileFieldEntry extends UiEvent {

    public ProfileFieldEntry(ProfileField key, Object value) {
        super(key, value);
    }
}
