package app.touch;

import android.view.animation.Interpolator;

/** Type 0 eases in with a fifth power curve; any other type eases out. */
public final class QuintInterpolator implements Interpolator {
    public final int type;

    public QuintInterpolator(int type) {
        this.type = type;
    }

    @Override
    public final float getInterpolation(float input) {
        switch (this.type) {
            case 0:
                return input * input * input * input * input;
            default:
                // Ease-out is (x-1)^5+1. For example, 0.5 gives 0.96875, whereas case 0 gives
                // 0.03125.
                float shifted = input - 1.0f;
                return (shifted * shifted * shifted * shifted * shifted) + 1.0f;
        }
    }
}
