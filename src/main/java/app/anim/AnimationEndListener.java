package app.anim;

import android.view.animation.Animation;

/** Runs onEnd when a view animation ends; start and repeat are of no interest. */
public final class AnimationEndListener implements Animation.AnimationListener {
    public Runnable onEnd;

    public AnimationEndListener(Runnable onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Runnable action = onEnd;
        if (action != null) {
            action.run();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
