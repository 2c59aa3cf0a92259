package app.timer;

import app.handler.Handler;
import app.money.ServerClock;

/**
 * A ticker on the main-thread handler that reports a time once a second to onTick. Time is read
 * from the server clock when one is given, otherwise from the device clock.
 */
public abstract class ObserverBase {
    public final Handler handler;
    public final ServerClock clock;
    /** The time counted toward, in clock milliseconds; null counts up from initialValue. */
    public Long target;
    public Long initialValue;
    public long startedAt;
    public boolean running;
    /** How its owner counts with it: the time zone screen sets 3 before it counts up from 0. */
    public int mode;
    public final Runnable tickTask = this::tick;

    public ObserverBase(Handler handler, ServerClock clock) {
        this.handler = handler;
        this.clock = clock;
    }

    public ObserverBase(Handler handler) {
        this(handler, null);
    }

    /** The milliseconds left to the target (negative once it has passed), the elapsed count, or null once stopped. */
    public abstract void onTick(Long ms);

    /**
     * Restarts the ticker. With a target, each tick gets target minus now; without one, it counts
     * up from initialValue. With neither it stops and reports null once.
     */
    public void complete(Long target, Long initialValue) {
        onCancel();
        this.target = target;
        this.initialValue = initialValue;
        if (target == null && initialValue == null) {
            onTick(null);
            return;
        }
        startedAt = now();
        running = true;
        tick();
    }

    /** Starts again from the target and initial value now set. */
    public void restart() {
        complete(target, initialValue);
    }

    /** How far the count has run now: initialValue plus the milliseconds since it started. */
    public long getOffset() {
        return (initialValue != null ? initialValue : 0L) + (now() - startedAt);
    }

    /** Stops ticking; the last reported value stays shown. */
    public void onCancel() {
        if (running) {
            handler.removeCallbacks(tickTask);
            running = false;
        }
    }

    /** Stops for good, when the owner goes away. */
    public void release() {
        onCancel();
    }

    public final long now() {
        return clock != null ? clock.now() : System.currentTimeMillis();
    }

    private void tick() {
        if (!running) {
            return;
        }
        long now = now();
        onTick(target != null ? target - now : initialValue + (now - startedAt));
        // The next tick lands on the next whole second of the count.
        handler.postDelayed(tickTask, 1000L - Math.floorMod(now - startedAt, 1000L));
    }
}
