/*
 * Builds or fetches one view binder of AuthActivity, chosen by a kind fixed at construction. Most
 * kinds create a new binder for a fixed view id on each invoke call. Kinds 4 to 6 instead read
 * parts of the activity's phone layout holder.
 */
package app.presentation.view;

import com.lanviren.taxi.android.presentation.view.AuthActivity;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

import app.ui.activity.ProgressViewHolder;
import app.ui.activity.ActivityViews;

import lazy.LazyValue;

import app.binders.ButtonBinder;
import app.binders.AddressState;
import widgets.CheckBoxBinder;

public final class AuthViewFactory implements Function0 {
    /**
     * Kinds 0 to 8 are listed, and any other value, negative included, builds the terms and
     * conditions button.
     */
    public final int kind;
    public final AuthActivity activity;

    public AuthViewFactory(AuthActivity authActivity, int i) {
        this.kind = i;
        this.activity = authActivity;
    }

    public final Object invoke() {
        int i = this.kind;
        AuthActivity authActivity = this.activity;
        // Every creating branch builds a fresh object on each call.
        switch (i) {
            case 0:
                return new ProgressViewHolder(authActivity, R.id.auth_progress);
            case 1:
                return new ButtonBinder(authActivity, R.id.auth_request_code_button);
            case 2:
                return new ButtonBinder(authActivity, R.id.auth_company_info_button);
            case 3:
                return new ActivityViews(authActivity, R.id.edit_phone_layout);
            case 4:
                // Cases 4 to 6 build nothing. They force authActivity.phoneLayout and return a
                // field of the ActivityViews it holds, so they depend on that holder producing an
                // ActivityViews.
                return ((ActivityViews) ((LazyValue) authActivity.phoneLayout).getValue()).regionButton;
            case 5:
                return ((ActivityViews) ((LazyValue) authActivity.phoneLayout).getValue()).numberInput;
            case 6:
                return ((ActivityViews) ((LazyValue) authActivity.phoneLayout).getValue()).hintView;
            case 7:
                // The check box and the terms text below take their own view ids rather than
                // reading the phone layout.
                return new CheckBoxBinder(authActivity, R.id.auth_checkbox);
            case 8:
                return new AddressState(authActivity, R.id.auth_terms_and_conditions_agree_with);
            // Reached by kind 9 and by every kind outside 0 to 8.
            default:
                return new ButtonBinder(authActivity, R.id.auth_terms_and_conditions_button);
        }
    }
}
