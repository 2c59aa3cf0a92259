package flowactions;

import app.bus.TypedEvent;

/**
 * A view event of a flow screen's wizard: the command the presenter dispatched and its payload.
 */
public final class WizardAction extends TypedEvent {
    public WizardAction(Enum type, Object payload) {
        super(type, payload);
    }
}
