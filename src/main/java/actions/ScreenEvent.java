package actions;

import app.bus.TypedEvent;

/**
 * What the personal data form is told: an EnumSwitchMappings constant and its value (FormPresenter
 * kind 1).
 */
public final class ScreenEvent extends TypedEvent {
    public ScreenEvent(EnumSwitchMappings type, Object payload) {
        super(type, payload);
    }
}
