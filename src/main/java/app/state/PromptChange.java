package app.state;

import app.bus.TypedEvent;

/**
 * A change of a prompt screen state: the field and its new value, which may be null.
 */
public final class PromptChange extends TypedEvent {

    public PromptChange(PromptField field, Object value) {
        super(field, value);
    }
}
