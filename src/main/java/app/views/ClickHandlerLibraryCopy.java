/*
 * Library code that R8 had merged into app.views.ClickHandler, kept here as it was written.
 * kind3 is material's TextInputLayout clear-text end icon (ClearTextEndIconDelegate: the click
 * clears the edit text and refreshes the icon); kind5 is its password toggle end icon
 * (PasswordToggleEndIconDelegate: the click swaps the password transformation and puts the caret
 * back); kindDefault is Stripe's CardBrandView toggling its private brand-choice ListPopupWindow
 * (c). The material and Stripe libraries on the class path run their own copies of this code. The
 * app creates app.views.ClickHandler only with kinds 0 (BottomSheetActivity) and 2
 * (SelectChannelItemHolder), so nothing in the app reaches these branches; onClick now does
 * nothing for kinds 3, 5 and 7 and above. This file stays out of the build for good and need not
 * compile.
 */
package app.views;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.stripe.android.view.CardBrandView;

import textfield.TextInputHelper;
import textfield.PasswordField;

/** A plain holder for the moved branches of ClickHandler.onClick (target and kind as there), with their original text. */
final class ClickHandlerLibraryCopy {
    public final Object target;
    public final int kind;

    ClickHandlerLibraryCopy(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    void kind3(View v) {
        switch (this.kind) {
            case 3: {
                TextInputHelper textInputHelper = (TextInputHelper)this.target;
                EditText editText = textInputHelper.editText;
                // With no edit text the click does nothing, and refresh is skipped too.
                if (editText == null) break;
                Editable editable = editText.getText();
                if (editable != null) {
                    editable.clear();
                }
                textInputHelper.refresh();
                break;
            }
        }
    }

    void kind5(View v) {
        switch (this.kind) {
            case 5: {
                PasswordField passwordField = (PasswordField)this.target;
                TextView textView = passwordField.textView;
                if (textView == null) break;
                // The caret end is saved so it can be put back after the transformation swap. -1,
                // meaning no selection, is not restored.
                int end = textView.getSelectionEnd();
                TextView textView2 = passwordField.textView;
                // Toggles between masked and plain text.
                if (textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    passwordField.textView.setTransformationMethod(null);
                } else {
                    passwordField.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (end >= 0) {
                    passwordField.textView.setSelection(end);
                }
                passwordField.refresh();
                break;
            }
        }
    }

    void kindDefault(View v) {
        switch (this.kind) {
            // Kinds 7 and above toggle the card brand popup: a showing popup is dismissed,
            // otherwise it is shown.
            default: {
                ListPopupWindow popup = ((CardBrandView)this.target).c;
                if (popup.isShowing()) {
                    popup.dismiss();
                    break;
                }
                popup.show();
                break;
            }
        }
    }
}
