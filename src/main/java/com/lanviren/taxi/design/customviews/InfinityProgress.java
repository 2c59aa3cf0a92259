package com.lanviren.taxi.design.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * An endless progress spinner. Showing and hiding fade it in and out through {@link #animator};
 * targetVisibility is the visibility the last show or hide asked for, applied when a fade-out ends.
 */
public class InfinityProgress extends View {
    public final FadeAnimator animator = new FadeAnimator();
    public int targetVisibility = VISIBLE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final ValueAnimator spin = ValueAnimator.ofFloat(0f, 360f);

    public InfinityProgress(Context context) {
        this(context, null);
    }

    public InfinityProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF808080);
        spin.setDuration(1000);
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        spin.addUpdateListener(animation -> invalidate());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        spin.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        spin.cancel();
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, (Float) spin.getAnimatedValue(), 270f, false, paint);
    }

    /**
     * Fades the spinner between transparent and opaque. active is set while it is hidden or
     * fading out; when a fade-out ends the spinner takes its target visibility.
     */
    public final class FadeAnimator extends ValueAnimator {
        public boolean active;

        FadeAnimator() {
            setFloatValues(0f, 1f);
            setDuration(200);
            addUpdateListener(animation -> setAlpha((Float) animation.getAnimatedValue()));
            addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (active) {
                        setVisibility(targetVisibility);
                    }
                }
            });
        }
    }
}
