/*
 * A ValueAnimator subclass adding a public mode constant and active flag.
 */
package animation;

import android.animation.ValueAnimator;

public final class PulseAnimator extends ValueAnimator {
    public static final int DEFAULT_MODE = 0;
    public boolean active;
}
