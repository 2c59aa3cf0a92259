package screenactions;

import app.bus.TypedEvent;

/**
 * A view event of a screen's stepper: the StepperActionType constant the view raised and its payload.
 */
public final class StepperAction extends TypedEvent {
    public StepperAction(StepperActionType type, Object payload) {
        super((Enum) type, payload);
    }
}
