package app.state;

import app.bus.TypedEvent;

/**
 * A change of the image viewer page: what its presenter tells it (commands.ImageAction) and the
 * value, the image to show.
 */
public final class SheetChange extends TypedEvent {

    public SheetChange(commands.ImageAction field, Object value) {
        super(field, value);
    }
}
