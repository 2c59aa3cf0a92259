package app.snackbar;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;

/**
 * The bottom bar shown while the server can't be reached. It stays until it is dismissed; with
 * swipeToDismiss false it can't be swiped away either. Its content fades in and out with it.
 */
public final class NoInternetBar extends BaseTransientBottomBar<NoInternetBar> {

    public NoInternetBar(ViewGroup parent, View content, boolean swipeToDismiss) {
        super(parent, content, new FadeCallback(content));
        setDuration(LENGTH_INDEFINITE);
        // Its page keeps it clear of the system bars (the content's padding over a bottom sheet,
        // the page's own padding elsewhere), so the bar adds no margin of its own for them.
        ViewCompat.setOnApplyWindowInsetsListener(getView(), (view, insets) -> insets);
        setGestureInsetBottomIgnored(true);
        if (!swipeToDismiss) {
            setBehavior(new FixedBehavior());
        }
    }

    /** Fades the bar's content in and out together with the bar. */
    private static final class FadeCallback implements ContentViewCallback {
        private final View content;

        FadeCallback(View content) {
            this.content = content;
        }

        @Override
        public void animateContentIn(int delay, int duration) {
            content.setAlpha(0f);
            content.animate().alpha(1f).setStartDelay(delay).setDuration(duration).start();
        }

        @Override
        public void animateContentOut(int delay, int duration) {
            content.setAlpha(1f);
            content.animate().alpha(0f).setStartDelay(delay).setDuration(duration).start();
        }
    }

    /** A behaviour that keeps the bar from being swiped away. */
    private static final class FixedBehavior extends BaseTransientBottomBar.Behavior {
        @Override
        public boolean canSwipeDismissView(View child) {
            return false;
        }
    }
}
