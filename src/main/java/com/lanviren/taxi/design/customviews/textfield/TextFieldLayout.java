package com.lanviren.taxi.design.customviews.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The inner layout of a text field: the hint, the input and the assistive hint, stacked
 * vertically.
 */
public class TextFieldLayout extends LinearLayout {
    public TextFieldLayout(Context context) {
        this(context, null);
    }

    public TextFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
