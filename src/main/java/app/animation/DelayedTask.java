/*
 * Counts down to a fixed clock time on a CountdownController's TransitionScreen. On start it
 * cancels any earlier countdown and disables the screen's primary action. It then starts a
 * FrameScheduler on the owner's handler and clock, which feeds remaining milliseconds to
 * ActionConsumer kind 0. onStop removes the scheduler's pending tick.
 */
package app.animation;

import callback.CallbackRunnable;

import app.misc.MainHandler;

import task.FlowTask;

public final class DelayedTask extends FlowTask {
    public final CountdownController owner;
    public FrameScheduler timer;
    public final long deadlineMillis;

    public DelayedTask(CountdownController owner, long deadlineMillis) {
        super(24);
        this.owner = owner;
        this.deadlineMillis = deadlineMillis;
    }

    @Override
    public final void onStart() {
        // Cancels the previous scheduler before replacing it, so a restarted task never leaves an
        // older tick posted on the handler.
        this.onStop();
        CountdownController owner = this.owner;
        TransitionScreen presenter = (TransitionScreen) owner.presenter;
        presenter.primaryAction.setEnabled(false);

        long now = owner.clock.now();
        // For example, deadline 10_500 and now 10_000 give 500 ms. A deadline already past is
        // clamped to 0, so the scheduler reports 0 once and then stops on its next tick.
        long remaining = deadlineMillis - now;

        timer = new FrameScheduler(
                owner.handler,
                owner.clock,
                new ActionConsumer(this, 0),
                remaining > 0L ? remaining : 0L
        );
    }

    @Override
    public final void onStop() {
        FrameScheduler s = timer;
        if (s != null && s.running) {
            ((MainHandler) s.animations).removeCallbacks((CallbackRunnable) s.runnable);
            s.running = false;
        }
    }
}
