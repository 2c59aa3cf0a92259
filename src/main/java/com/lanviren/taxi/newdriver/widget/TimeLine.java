/*
 * A horizontal progress bar that fills as a timer runs. startTimer sets the maximum to the
 * duration in milliseconds and drives a ValueAnimator from 0 to that maximum over the same time,
 * with the update listener given this bar, the step and the includeStep flag. Starting a timer,
 * cancelling, and detaching from the window all stop any earlier animator first.
 */
package com.lanviren.taxi.newdriver.widget;

import app.common.ui.widget.helper.TimeLineUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;

import express.libya.driver.R;

public class TimeLine
        extends ProgressBar {


    public ValueAnimator animator;
    /**
     * Wall-clock milliseconds at the start of the latest timer; it is public and is not read in
     * this class.
     */
    public long          _startTime;


    public TimeLine(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.style.Widget_ProgressBar_Horizontal);

        int[] attrsArray = {android.R.attr.progressDrawable};

        TypedArray tas = getContext().obtainStyledAttributes(attrs, attrsArray);
        Drawable drawable = tas.getDrawable(0);
        tas.recycle();

        // If the layout gives no progressDrawable, the bar falls back to the default timeline
        // drawable.
        if (drawable == null) {
            drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.timeline_progress_default, null);
        }

        setProgressDrawable(drawable);
    }

    public void startTimer(final long time, long step, final boolean includeStep) {

        // Stops any running timer, so only one animator updates the bar at a time.
        cancelAnimator();

        // The duration in milliseconds becomes the maximum, and the cast means it must fit in an
        // int.
        setMax((int) time);

        // Example: startTimer(30000, ...) sets the maximum to 30000 and animates 0 to 30000 over
        // 30 seconds.
        this.animator = ValueAnimator.ofInt(0, getMax());
        _startTime = System.currentTimeMillis();
        animator.removeAllUpdateListeners();
        animator.addUpdateListener(new TimeLineUpdateListener(this, includeStep, time, step));

        animator.setIntValues(0, getMax());
        animator.setDuration(time);
        animator.start();
    }

    public void cancelAnimator() {
        if(animator != null) {
            animator.cancel();
            // Removing the listeners after the cancel keeps the old listener from receiving any
            // further updates.
            animator.removeAllUpdateListeners();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the animator before detaching, so it no longer updates a bar that is off the
        // window.
        cancelAnimator();
        super.onDetachedFromWindow();
    }
}
