package viewanim;

import android.view.View;

import java.lang.ref.WeakReference;

import listener.SetAnimationListener;

/**
 * The running property animation of one view in a FrameScheduler animation group; it holds the
 * view weakly and sets up the view's animator.
 */
public final class WaypointImageView {
    public final WeakReference<View> viewRef;

    public WaypointImageView(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    /** Stops the view's running animation. */
    public void cancel() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public void setDuration(long duration) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    /** Reports the view's animation start and end to the group's listener. */
    public void setListener(SetAnimationListener listener) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setListener(listener);
        }
    }
}
