package app.order3;

import app.traffic.TrafficStateController;

/**
 * Feeds the main screen's traffic layer: kind 0 takes a settings change, 1 a reset of the drivers
 * control, 2 new traffic data.
 */
public final class TrafficStateConsumer implements p60.f_2 {
    public final TrafficStateController controller;
    public final int kind;

    public TrafficStateConsumer(TrafficStateController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) throws Throwable {
        switch (kind) {
            case 0:
                // guess: a settings change tells the screen the layer's state again
                controller.onState.accept(controller.state.enabled);
                return;
            case 1:
                // guess: a reset of the map controls turns the layer off
                controller.reset();
                return;
            case 2:
                controller.update(value);
                return;
            default:
                throw new IllegalStateException("Traffic state consumer kind " + kind + " consumes nothing");
        }
    }
}
