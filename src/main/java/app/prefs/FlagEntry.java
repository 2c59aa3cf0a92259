package app.prefs;

import app.update.UpdateScreenCommand;
import events.UiEvent;

/**
 * What a status screen is told: a command and its value (BinaryFactory kind 20 makes it).
 */
public final class FlagEntry extends UiEvent {

    public FlagEntry(UpdateScreenCommand key, Object value) {
        super(key, value);
    }
}
