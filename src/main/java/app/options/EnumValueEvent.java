package app.options;

import app.bus.Event;

/** An option of the options screen was chosen: value is the OptionItem's value. */
public final class EnumValueEvent implements Event {
    public final Object value;

    public EnumValueEvent(Object value) {
        this.value = value;
    }
}
