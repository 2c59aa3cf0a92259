package binding;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import app.binders.TextViewBinder;

/** Binds an edit field (a code, a comment, a search box, an amount): its text and input kind. */
public class EditTextBinder extends TextViewBinder {
    private boolean numericInput;

    public EditTextBinder(View root, int viewId) {
        super(root, viewId);
    }

    public EditTextBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public boolean getNumericInput() {
        return numericInput;
    }

    /** Numeric input brings up the digit keyboard; otherwise the field takes any text. */
    public void setNumericInput(boolean numeric) {
        this.numericInput = numeric;
        ((TextView) view).setInputType(numeric ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
    }

    /** Sets the field's input kind (an android.text.InputType value, such as phone or email). */
    public void setInputType(int type) {
        this.numericInput = (type & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER;
        ((TextView) view).setInputType(type);
    }
}
