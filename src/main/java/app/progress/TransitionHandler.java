package app.progress;

import app.order3.DriverOnTheWayController;

/**
 * Takes the server's answer to a status change of the trip's order (kind 21): the change is no
 * longer pending and the screen shows the order's state again.
 */
public final class TransitionHandler implements p60.f_2<Object> {

    public final DriverOnTheWayController controller;
    public final int kind;

    public TransitionHandler(DriverOnTheWayController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        controller.setPendingStatus(null);
        controller.refreshOrderState();
    }
}
