package app.anim;

import animation.EnterAnimation;
import express.libya.driver.R;

/**
 * Window animations for a screen change: the one the new screen enters with and the one the
 * screen underneath leaves with. 0 means no animation.
 */
public final class Transitions {
    private Transitions() {
    }

    public static int enterAnimation(EnterAnimation transition) {
        switch (transition) {
            case FADE:
                return R.anim.fade_in;
            case LEFT_TO_RIGHT:
                return android.R.anim.slide_in_left;
            case RIGHT_TO_LEFT:
                return R.anim.slide_in_right;
            case FROM_BOTTOM:
                return R.anim.abc_slide_in_bottom;
            default:
                return 0;
        }
    }

    public static int exitAnimation(EnterAnimation transition) {
        switch (transition) {
            case FADE:
                return R.anim.fade_out;
            case LEFT_TO_RIGHT:
                return android.R.anim.slide_out_right;
            case RIGHT_TO_LEFT:
                return R.anim.slide_out_left;
            case TO_BOTTOM:
                return R.anim.abc_slide_out_bottom;
            default:
                return 0;
        }
    }
}
