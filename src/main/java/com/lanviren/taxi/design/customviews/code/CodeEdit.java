package com.lanviren.taxi.design.customviews.code;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

/**
 * Input for a numeric verification code of codeLength digits. Each change of the code, typed or
 * set, is passed to the code change listener.
 */
public class CodeEdit extends EditText {
    public int codeLength = 4;
    private Function1<? super String, ?> codeChangeListener;

    public CodeEdit(Context context) {
        this(context, null);
    }

    public CodeEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(codeLength)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Function1<? super String, ?> listener = codeChangeListener;
                if (listener != null) {
                    listener.invoke(s.toString());
                }
            }
        });
    }

    public void setOnCodeChangeListener(Function1<? super String, ?> listener) {
        codeChangeListener = listener;
    }

    /** Shows the code, cut to codeLength digits, with the cursor at its end. */
    public void setCode(String code) {
        String text = code == null ? "" : code.length() > codeLength ? code.substring(0, codeLength) : code;
        if (!text.contentEquals(getText())) {
            setText(text);
            setSelection(text.length());
        }
    }

    /** Accepts only the given characters, e.g. "0123456789". */
    public void setDigits(String digits) {
        setKeyListener(android.text.method.DigitsKeyListener.getInstance(digits));
    }
}
