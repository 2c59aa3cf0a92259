package app.util;

import app.driver.online.AvailabilityTimer;

import java.util.concurrent.Callable;

/**
 * A call run afresh on each subscription. Kind 1 moves the timer's value one step in the given
 * direction (1 up, 2 down), keeps it between the timer's minimum and maximum, publishes it and
 * tells whether it reached the bound it moves to.
 */
public final class DeferredCall implements Callable<Object> {
    public final AvailabilityTimer timer;
    public final int direction;
    public final int kind;

    public DeferredCall(AvailabilityTimer timer, int direction, int kind) {
        this.timer = timer;
        this.direction = direction;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind != 1) {
            throw new IllegalStateException("Unknown call kind " + kind);
        }
        Long current = (Long) timer.subject.G();
        long value = current != null ? current : timer.initialDelay;
        long next = direction == 1 ? Math.min(value + 1, timer.maxRate) : Math.max(value - 1, timer.minRate);
        timer.subject.onNext(next);
        // The stepping repeats until this is true (CollectionMapper kind 15): the bound is reached.
        return direction == 1 ? next >= timer.maxRate : next <= timer.minRate;
    }
}
