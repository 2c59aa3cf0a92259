package com.lanviren.taxi.driver.platform.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A bar with a thumb the driver slides to the end to confirm an action, so it cannot be triggered
 * by a stray tap. Sliding the thumb to the end counts as a click; letting go earlier sends it back.
 */
public class SlideToActionView extends FrameLayout {
    private final TextView label;
    private final View thumb;
    private final GradientDrawable background = new GradientDrawable();
    private final GradientDrawable thumbBackground = new GradientDrawable();
    private float downX;

    public SlideToActionView(Context context) {
        this(context, null);
    }

    public SlideToActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        background.setCornerRadius(28 * density);
        thumbBackground.setShape(GradientDrawable.OVAL);
        setBackground(background);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumb = new View(context);
        thumb.setBackground(thumbBackground);
        int size = (int) (48 * density);
        LayoutParams params = new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL);
        params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
        addView(thumb, params);
    }

    public void setText(String text) {
        label.setText(text);
    }

    /** The colour of the bar. */
    public void setColor(int color) {
        background.setColor(color);
    }

    /** The colour of the text and the thumb. */
    public void setContentColor(int color) {
        label.setTextColor(color);
        thumbBackground.setColor(color);
    }

    /**
     * Keeps the thumb's slide out of the system gesture areas: the insets become the bar's
     * padding, which bounds the slide range.
     */
    public void setCustomInsets(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float range = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - thumb.getWidth());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX() - thumb.getTranslationX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                thumb.setTranslationX(Math.max(0, Math.min(range, event.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
                boolean done = thumb.getTranslationX() >= range * 0.9f;
                thumb.animate().translationX(0).setDuration(200).start();
                if (done) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                thumb.animate().translationX(0).setDuration(200).start();
                return true;
            default:
                return false;
        }
    }
}
