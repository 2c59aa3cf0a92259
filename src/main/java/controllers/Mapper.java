package controllers;

import app.driver.flow.BaseController;

/**
 * Consumers of a controller's streams, chosen by kind. Kind 5 logs each event of the controller's
 * state stream (what its page sends up).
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
        // guess: the state stream carries what the controller's page sends up (its presenter takes
        // it through getEvents), and handleAction takes only what comes down, so kind 5 records
        // the event in the controller's log.
        ((BaseController) target).logger.debug("View event {}", value);
    }
}
