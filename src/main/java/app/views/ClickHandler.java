package app.views;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.google.android.material.datepicker.n_2;
import com.lanviren.taxi.design.customviews.bottombar.layout.NoInternetBottomBarLayout;
import com.stripe.android.view.CardBrandView;

import app.driver.ui.SwitchBinder;

import textfield.TextInputHelper;
import textfield.Dismissable;
import textfield.PasswordField;

import listeners.ClickListener;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * kind picks both the action and the type target must have. A mismatched target throws
     * ClassCastException on click.
     */
    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                ((BottomSheetActivity)this.target).onViewClicked();
                break;
            }
            case 1: {
                ((n_2)this.target).B0();
                throw null;
            }
            case 2: {
                ((SwitchBinder)this.target).onClicked();
                break;
            }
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
            case 4: {
                ((Dismissable)this.target).dismiss();
                break;
            }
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
            case 6: {
                ClickListener listener = (ClickListener)this.target;
                int state = NoInternetBottomBarLayout.defaultState;
                listener.onClick(v);
                break;
            }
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
