package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;

import fields.InputTextWatcher;
import forms.TextChangeListener;

/**
 * The design system's text field: a container for the input and its hints. Listeners of the text
 * are kept with the watcher that feeds them, so the watchers can be muted while the text is set
 * from code.
 */
public class TextField extends FrameLayout {
    /** The input type a field gets unless its layout asks for another. */
    public static int flags = InputType.TYPE_CLASS_TEXT;

    public final LinkedHashMap<TextChangeListener, InputTextWatcher> watchers = new LinkedHashMap<>();

    public TextField(Context context) {
        super(context);
    }

    public TextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the field's input (the first EditText inside it) accept only the given characters. */
    public void setDigits(String digits) {
        android.widget.EditText input = findInput(this);
        if (input != null) {
            input.setKeyListener(android.text.method.DigitsKeyListener.getInstance(digits));
        }
    }

    private static android.widget.EditText findInput(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof android.widget.EditText) {
                return (android.widget.EditText) child;
            }
            if (child instanceof android.view.ViewGroup) {
                android.widget.EditText found = findInput((android.view.ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
