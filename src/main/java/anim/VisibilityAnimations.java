package anim;

import android.view.View;

/**
 * Shows or hides a block of the trip page. While the page is started the change fades, and it
 * waits a little for each row laid out above the block so the rows settle first; otherwise it is
 * applied at once.
 */
public final class VisibilityAnimations {
    private static final long FADE_MILLIS = 200L;
    private static final long DELAY_PER_ROW_MILLIS = 30L;

    private VisibilityAnimations() {
    }

    public static void animateVisibility(View view, boolean visible, boolean animate, int rowsAbove) {
        view.animate().cancel();
        if (!animate) {
            view.setAlpha(1f);
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
            return;
        }
        long delay = Math.max(0, rowsAbove) * DELAY_PER_ROW_MILLIS;
        if (visible) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            view.animate().alpha(1f).setStartDelay(delay).setDuration(FADE_MILLIS).withEndAction(null).start();
        } else if (view.getVisibility() == View.VISIBLE) {
            view.animate().alpha(0f).setStartDelay(delay).setDuration(FADE_MILLIS)
                    .withEndAction(() -> {
                        view.setVisibility(View.GONE);
                        view.setAlpha(1f);
                    })
                    .start();
        }
    }
}
