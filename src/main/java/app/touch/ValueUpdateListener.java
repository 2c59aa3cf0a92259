/*
 * Animator update listener that several targets share, with the target's class and the reaction
 * chosen by a type code. Type 0 copies the animated fraction into a RecoverAnimation. Types 1 to 3
 * pass the animated value to a TextInputLayout's G1, a CollapsingToolbarLayout's scrim alpha or a
 * BottomSheetBehavior's i when it is present. Any other code sets an alpha on a k_2 target.
 */
package app.touch;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import app.drawable.i_2;

import y6.k_2;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    /**
     * Must be of the class that the type code casts to; otherwise the first update throws
     * ClassCastException.
     */
    public final Object target;

    public ValueUpdateListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                ((RecoverAnimation) this.target).fraction = valueAnimator.getAnimatedFraction();
                return;
            case 1:
                ((TextInputLayout) this.target).G1.A(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 2:
                ((CollapsingToolbarLayout) this.target).setScrimAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            case 3:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                i_2 shape = ((BottomSheetBehavior) this.target).i;
                if (shape != null) {
                    shape.r(floatValue);
                    return;
                }
                return;
            default:
                // The value is scaled by 255 and truncated, so 0.5 gives 127. Both c and d get the
                // same alpha, and then s is invalidated.
                int alpha = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                k_2 scroller = (k_2) this.target;
                scroller.c.setAlpha(alpha);
                scroller.d.setAlpha(alpha);
                scroller.s.invalidate();
                return;
        }
    }
}
