/*
 * Runs one of several UI actions on the driver-on-the-way activity, chosen by kind: cancelling a
 * pending zoom-in or zoom-out callback, shrinking the container away, hiding it or showing it.
 * Kind 2 hands a new kind-3 instance to an AnimationEndListener, which ties hiding the container
 * to the end of the shrink instead of hiding it at once.
 */
package app.driver.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

public final class DriverOnTheWayRunnable implements Runnable {

    public final int kind;

    public final DriverOnTheWayActivity activity;

    public DriverOnTheWayRunnable(DriverOnTheWayActivity driverOnTheWayActivity, int i) {
        this.kind = i;
        this.activity = driverOnTheWayActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        DriverOnTheWayActivity driverOnTheWayActivity = this.activity;
        switch (i) {
            case 0:
                // removeCallbacks drops any pending zoom-in runnable queued on the activity's
                // handler and does nothing if none is queued; kind 1 does the same for zoom-out.
                driverOnTheWayActivity.getHandler().removeCallbacks(driverOnTheWayActivity.zoomInListener);
                break;
            case 1:
                driverOnTheWayActivity.getHandler().removeCallbacks(driverOnTheWayActivity.zoomOutListener);
                break;
            case 2:
                // Any animation still running on the container is cleared first, so a new shrink
                // does not stack on one already in progress.
                driverOnTheWayActivity.getContainerView().clearAnimation();
                // The shrink starts only when the lazily created view is VISIBLE (0); otherwise
                // the container is left as it is.
                if (((View) ((kotlin.Lazy) driverOnTheWayActivity.lazyView).getValue()).getVisibility() == 0) {
                    // Shrink horizontally towards the right edge, then hide the container.
                    Animation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, 1, 1.0f, 1, 0.5f);
                    // Fill-after keeps the collapsed scale once the animation ends, so the
                    // container does not jump back to full width before it is set to GONE.
                    scaleAnimation.setFillAfter(true);
                    scaleAnimation.setDuration(800L);
                    app.anim.AnimationEndListener animationListener = new app.anim.AnimationEndListener(null);
                    animationListener.onEnd = new DriverOnTheWayRunnable(driverOnTheWayActivity, 3);
                    scaleAnimation.setAnimationListener(animationListener);
                    driverOnTheWayActivity.getContainerView().startAnimation(scaleAnimation);
                }
                break;
            case 3:
                // 8 is View.GONE, which hides the container and removes it from layout.
                driverOnTheWayActivity.getContainerView().setVisibility(8);
                break;
            default:
                // Any kind outside 0 to 3 makes the container VISIBLE (0) again.
                driverOnTheWayActivity.getContainerView().setVisibility(0);
                break;
        }
    }
}
