package controllers;

import app.bus.Event;
import app.driver.flow.BaseController;

/**
 * Consumers of a controller's streams, chosen by kind. Kind 5 hands each event of the controller's
 * state stream to the controller's handleAction.
 */
public final class Mapper implements p60.f_2<Object> {
    public final Object target;
    public final int kind;

    public Mapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        ((BaseController) target).handleAction((Event) value);
    }
}
