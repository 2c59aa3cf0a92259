package app.feedback;

import app.order3.DriverOnTheWayController;

/**
 * Takes the answer to a status change of the linked order (kind 16): the change is no longer
 * pending and the order state is shown again.
 */
public final class LinkedTransitionHandler implements p60.f_2<Object> {

    public final DriverOnTheWayController controller;
    public final int kind;

    public LinkedTransitionHandler(DriverOnTheWayController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        controller.setPendingStatusNext(null);
        controller.refreshOrderState();
    }
}
