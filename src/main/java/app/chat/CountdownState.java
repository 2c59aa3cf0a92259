package app.chat;

import android.os.Handler;
import android.os.Looper;

import app.dispatch7.TaggedDispatcher;
import command.VerificationCommand;

/**
 * The code screen's state while a new code may not be asked for yet: the view counts down to
 * deadline (server time), and when it is reached the screen moves on to ResendAvailableState.
 * Paused, the switch waits until the screen resumes.
 */
public final class CountdownState extends TaggedDispatcher {
    public final VerificationCodeController owner;
    public final long deadline;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable expire;

    public CountdownState(VerificationCodeController owner, long deadline) {
        super(owner, 28);
        this.owner = owner;
        this.deadline = deadline;
        this.expire = () -> owner.setTimer(new ResendAvailableState(owner));
    }

    @Override
    public void onStart() {
        owner.dispatch(VerificationCommand.SHOW_RESEND, Boolean.FALSE);
        owner.dispatch(VerificationCommand.START_COUNTDOWN, deadline);
        schedule();
    }

    @Override
    public void onStop() {
        handler.removeCallbacks(expire);
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(expire);
    }

    @Override
    public void onResume() {
        handler.removeCallbacks(expire);
        schedule();
    }

    @Override
    public void updateListening(boolean enabled) {
        owner.dispatch(VerificationCommand.SET_LOADING, enabled);
    }

    /** Switches to ResendAvailableState when the deadline is reached (at once if it has passed). */
    public void schedule() {
        handler.postDelayed(expire, Math.max(0L, deadline - owner.clock.now()));
    }
}
