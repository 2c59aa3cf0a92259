package com.lanviren.taxi.design.customviews.bottombar.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import express.libya.driver.R;

/**
 * The bottom bar shown while something is in progress: a message, next to the spinner the layout
 * holds. The message view comes from the layout, or is added when it has none.
 */
public class ProgressBottomBarLayout extends LinearLayout {
    public ProgressBottomBarLayout(Context context) {
        this(context, null);
    }

    public ProgressBottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setText(CharSequence message) {
        TextView text = findViewById(R.id.progress_text);
        if (text == null) {
            text = new TextView(getContext());
            text.setId(R.id.progress_text);
            addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        text.setText(message);
    }
}
