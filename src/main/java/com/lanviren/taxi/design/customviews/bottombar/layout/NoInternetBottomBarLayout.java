package com.lanviren.taxi.design.customviews.bottombar.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import express.libya.driver.R;

/**
 * The bottom bar shown while the app has no connection: a message and, when given, one action
 * button. The message and button come from the layout, or are added when it has none.
 */
public class NoInternetBottomBarLayout extends LinearLayout {
    /** The visibility a new bar starts with. */
    public static int defaultState = View.VISIBLE;

    public NoInternetBottomBarLayout(Context context) {
        this(context, null);
    }

    public NoInternetBottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setText(CharSequence message) {
        child(R.id.no_internet_text, 1f).setText(message);
    }

    /** Shows the action button with the text; a tap runs the listener. */
    public void setAction(CharSequence text, View.OnClickListener listener) {
        TextView action = child(R.id.no_internet_action, 0f);
        action.setText(text);
        action.setOnClickListener(listener);
        action.setVisibility(VISIBLE);
    }

    private TextView child(int id, float weight) {
        TextView view = findViewById(id);
        if (view == null) {
            view = new TextView(getContext());
            view.setId(id);
            addView(view, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        }
        return view;
    }
}
