/*
 * Hands an enum type and a payload object to the UiEvent constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents question UI events.
 *
 */

public final class QuestionEvent extends UiEvent {
    public QuestionEvent(Enum type, Object data) {
        super(type, data);
    }
}
