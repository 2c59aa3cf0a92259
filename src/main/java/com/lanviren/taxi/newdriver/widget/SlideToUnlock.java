/*
 * A horizontal slide-to-unlock control: the constructor inflates a label and a thumb, styles them
 * from XML attributes, and posts a setup task. While a finger is down, onTouchEvent widens the
 * thumb to follow the drag. On release it decides whether to unlock, then starts a resize
 * animation on the thumb. A successful unlock disables the widget and calls the listener passed to
 * setOnClickListener. Every setter and enabled change goes through updateAppearance, which applies
 * the text and the on or off colours.
 */
package com.lanviren.taxi.newdriver.widget;

import app.common.ui.res.Styleables;
import app.common.ui.util.Dimensions;
import app.common.ui.widget.helper.SlideToUnlockSetupTask;
import app.common.ui.widget.helper.ThumbResizeAnimation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import express.libya.driver.R;

import java.util.Collections;
import java.util.List;

public class SlideToUnlock
        extends RelativeLayout {


    /**
     * The only text the label ever shows; updateAppearance sets it whether the widget is enabled
     * or not.
     */
    public String textOn;

    /**
     * Background colour of both the label and the thumb while disabled; colorOn is used while
     * enabled.
     */
    public int colorOff;
    public int colorOn;

    public TextView label;
    public View thumbContainer;
    public int trackWidth;
    /**
     * Divisor of the drag distance on release: a drag longer than half of it unlocks.
     */
    public int slideDistance;
    public float downX;
    /**
     * Holds trackWidth minus downX, so that on a move, x plus slideOffset equals trackWidth plus
     * the distance dragged so far.
     */
    public float slideOffset;
    public View.OnClickListener unlockListener;
    /**
     * Set on down and cleared after release handling, so an up or cancel with no preceding down
     * does nothing.
     */
    public boolean dragging = false;

    public SlideToUnlock(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor the constructor stops here, so label and thumbContainer stay null.
        if (isInEditMode()) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.slidetounlock_widget, this, true);

        label = (TextView) findViewById(R.id.slide_to_unlock_text);
        thumbContainer = findViewById(R.id.slide_to_unlock_thumb_container);
        ImageView thumbImage = (ImageView) findViewById(R.id.slide_to_unlock_thumb_image);

        // Values are read by index from the Styleables.SLIDE_TO_UNLOCK array; colours default to
        // black, and the drawable is wrapped so that a tint can be set on it.
        final TypedArray tas = context.obtainStyledAttributes(attrs, Styleables.SLIDE_TO_UNLOCK);
        textOn    = tas.getString  (3);
        Drawable  drawable = DrawableCompat.wrap(tas.getDrawable(5));
        DrawableCompat.setTint(drawable, tas.getColor(6, Color.BLACK));
        colorOff  = tas.getColor   (0, Color.BLACK);
        colorOn   = tas.getColor   (1, Color.BLACK);
        int color = tas.getColor   (2, Color.BLACK);
        // The thumb size defaults to 32dp converted to pixels; it sets both the thumb's minimum
        // width and the label's left padding.
        float drawableSize = tas.getDimension(7, Dimensions.dpToPx(context, 32.0F));
        float paddingRight = (getResources().getDimension(R.dimen.padding_full));
        // The left padding reserves the thumb's width plus the standard padding, so the text
        // starts past the thumb; for example, 32dp at density 2 is 64px, and with a 16px padding
        // this gives 80px.
        label.setPadding((int)(drawableSize + paddingRight), 0 ,(int)paddingRight, 0);
        tas.recycle();

        label.setTextColor(color);
        thumbContainer.setMinimumWidth((int)drawableSize);
        thumbImage.setImageDrawable(drawable);

        // The setup task runs later on the UI thread, not during construction.
        post(new SlideToUnlockSetupTask(this));

        updateAppearance();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Keep system gestures from taking over the slide across the whole widget
        List<Rect> gestureRects = Collections.singletonList(new Rect(0, 0, w, h));
        // setSystemGestureExclusionRects only exists from API 29, hence the guard; the rectangle
        // covers the whole view and is renewed on every size change.
        if (Build.VERSION.SDK_INT >= 29) {
            setSystemGestureExclusionRects(gestureRects);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled widget consumes no touches, so after an unlock (which disables it) further
        // slides are ignored until it is enabled again.
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Example: with trackWidth 100 and a down at x=40, slideOffset is 60, and a move
                // to x=90 sets the thumb width to 150.
                final int left = (int) (event.getX() + slideOffset);
                // The width follows the finger only while it stays above 80% of trackWidth, so
                // dragging back left by 20% or more stops the updates.
                if (dragging && left > trackWidth *0.8f) {
                    thumbContainer.getLayoutParams().width = left;
                    thumbContainer.requestLayout();
                }
                // Returning true for down and move keeps the gesture's later events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                slideOffset = trackWidth - (downX = event.getX());
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Example: with slideDistance 300, a release 160px to the right of downX gives
                    // about 0.53 and unlocks; 150px gives exactly 0.5 and does not.
                    if ((event.getX() - downX) / slideDistance > 0.5f) {
                        // Disabling first makes updateAppearance hide the thumb and switch to
                        // colorOff before the listener runs.
                        setEnabled(false);
                        if (unlockListener != null) {
                            unlockListener.onClick(SlideToUnlock.this);
                        }
                    }

                    // Animate the thumb back to its resting width
                    final int thumbWidth = thumbContainer.getMeasuredWidth();
                    Animation animation = new ThumbResizeAnimation(this, thumbContainer, thumbWidth, thumbWidth - trackWidth);
                    // Duration in milliseconds scales with trackWidth in dp; for example,
                    // trackWidth 200px at density 2 gives 400 ms.
                    animation.setDuration((int) (trackWidth * 4.0f
                            / thumbContainer.getContext().getResources().getDisplayMetrics().density));
                    thumbContainer.startAnimation(animation);

                    dragging = false;
                }
        }

        // Up and cancel fall through to here, so they report the event as not consumed.
        return false;
    }

    public final void updateAppearance() {
        label.setText(textOn);

        if (isEnabled()) {
            label.setBackgroundColor(colorOn);
            thumbContainer.setBackgroundColor(colorOn);
            thumbContainer.setVisibility(View.VISIBLE);
        }
        else {
            label.setBackgroundColor(colorOff);
            thumbContainer.setBackgroundColor(colorOff);
            // INVISIBLE rather than GONE keeps the thumb's space in the layout.
            thumbContainer.setVisibility(View.INVISIBLE);
        }
    }

    // Setters



    public void setColorOn(int newColorOn) {
        colorOn = newColorOn;
        updateAppearance();
    }

    @Override
    public void setEnabled(boolean enable) {
        super.setEnabled(enable);
        updateAppearance();
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The listener is stored here rather than handed to View, so it is called only after a
        // successful slide and never by an ordinary tap.
        unlockListener = l;
    }

    public void setTextOn(String newTextOn) {
        textOn = newTextOn;
        updateAppearance();
    }
}
