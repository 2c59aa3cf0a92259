/*
 * Tracks one animation of an item from a start offset to a target offset and finishes the item's
 * cleanup when it ends. A ValueAnimator running from 0 to 1 writes its progress into fraction
 * through ValueUpdateListener type 0. On end, setEnded runs first, then the optional endAction.
 * Unless canceled is set, viewHolder2 is then either cleared right away or queued in
 * pendingCleanup for a posted TouchHelperRunnable, depending on removeType.
 */
package app.touch;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import y6.v0_2;

public final class RecoverAnimation implements Animator.AnimatorListener {
    /**
     * When true, onAnimationEnd skips the clearView or removal step and the overdrawChild reset.
     */
    public boolean canceled = false;
    public float dX;
    public float dY;
    /**
     * Guards setEnded so that viewHolder.p(true) is called at most once.
     */
    public boolean ended = false;
    /**
     * Progress from 0 to 1, updated each frame and set to 1 on cancel.
     */
    public float fraction;
    public final ItemDividerDecoration helper;
    public final Runnable endAction;
    public final ValueAnimator animator;
    /**
     * At most 0 clears the view right away; above 0 defers the cleanup to a posted
     * TouchHelperRunnable.
     */
    public final int removeType;
    public final int swipeFlags;
    public final float startX;
    public final float startY;
    public final float targetX;
    public final float targetY;
    /**
     * Set when the cleanup was deferred rather than done in onAnimationEnd.
     */
    public boolean removed;
    public final v0_2 viewHolder;
    public final v0_2 viewHolder2;

    public RecoverAnimation(ItemDividerDecoration decoration, v0_2 viewHolder, int swipeFlags, float startX, float startY, float targetX, float targetY, Runnable endAction, int removeType, v0_2 viewHolder2) {
        this.helper = decoration;
        this.endAction = endAction;
        this.removeType = removeType;
        this.viewHolder2 = viewHolder2;
        this.swipeFlags = swipeFlags;
        this.viewHolder = viewHolder;
        this.startX = startX;
        this.startY = startY;
        this.targetX = targetX;
        this.targetY = targetY;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        this.animator = ofFloat;
        ofFloat.addUpdateListener(new ValueUpdateListener(this, 0));
        ofFloat.setTarget(viewHolder.a);
        ofFloat.addListener(this);
        this.fraction = 0.0f;
    }

    public final void setEnded(Animator anim) {
        if (!this.ended) {
            this.viewHolder.p(true);
        }
        this.ended = true;
    }

    @Override
    public final void onAnimationCancel(Animator anim) {
        // A cancelled ValueAnimator still calls onAnimationEnd afterwards, so the cleanup below
        // still runs, with fraction at its final value.
        this.fraction = 1.0f;
    }

    @Override
    public final void onAnimationEnd(Animator anim) {
        setEnded(anim);
        Runnable runnable = this.endAction;
        if (runnable != null) {
            runnable.run();
        }
        if (!this.canceled) {
            ItemDividerDecoration decoration = this.helper;
            RecyclerView recyclerView = decoration.recyclerView;
            // The cleanup runs only while the decoration still has a recycler view and that view's
            // F0 is true.
            if (recyclerView != null && recyclerView.F0) {
                int removeType = this.removeType;
                v0_2 holder = this.viewHolder2;
                if (removeType <= 0) {
                    decoration.callback.clearView(recyclerView, holder);
                } else {
                    // While queued here, a new touch on the view makes ItemTouchListener call
                    // clearView itself before it selects the view again.
                    decoration.pendingCleanup.add(holder.a);
                    this.removed = true;
                    if (removeType > 0) {
                        decoration.recyclerView.post(new TouchHelperRunnable(decoration, this, removeType, 0));
                    }
                }
                View view = decoration.overdrawChild;
                View view2 = holder.a;
                // overdrawChild is released only when it is this holder's view.
                if (view == view2 && view2 == view) {
                    decoration.overdrawChild = null;
                }
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator anim) {
    }

    @Override
    public final void onAnimationStart(Animator anim) {
    }
}
