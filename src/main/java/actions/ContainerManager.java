package actions;

import app.bus.TypedEvent;

/** What the start-up (sign-in) form is told: a FormField and its value (FormPresenter kind 0). */
public final class ContainerManager extends TypedEvent {
    public ContainerManager(FormField type, Object payload) {
        super(type, payload);
    }
}
