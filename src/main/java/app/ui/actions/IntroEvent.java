package app.ui.actions;

import events.UiEvent;

/**
 * Represents intro visuals' UI events.
 *
 */

public final class IntroEvent extends UiEvent {
    /**
     * Forwards type and data unchanged; type accepts any enum constant.
     */
    public IntroEvent(Enum type, Object data) {
        super(type, data);
    }
}
