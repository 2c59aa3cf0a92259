package listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.List;

import app.animation.FrameScheduler;

/**
 * Listens to every view animation of a FrameScheduler group; once all of them have ended, the
 * group is no longer running and can be started again.
 */
public final class SetAnimationListener extends AnimatorListenerAdapter {
    public final FrameScheduler scheduler;
    private int ended;

    public SetAnimationListener(FrameScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ended++;
        if (ended == ((List<?>) scheduler.animations).size()) {
            ended = 0;
            scheduler.running = false;
        }
    }
}
