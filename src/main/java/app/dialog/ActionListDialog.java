/*
 * Dialog whose layout and window setup depend on the constructor used. The three-argument
 * constructor uses the alert frame layout and variant 1. The five-argument one takes a theme and
 * layout from the caller and sets variant 0. The variant then chooses button layouts by action
 * style and decides in onCreate whether the window is pinned to the bottom or given a clear
 * background.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import express.libya.driver.R;




public class ActionListDialog extends ServiceClient {
    // 0: bottom action list, 1: plain alert frame
    public final int variant;

    public ActionListDialog(Context context, LayoutInflaterProvider layoutInflaterProvider, ActionDialogConfig actionDialogConfig) {
        super(context, R.style.CustomDialogStyle, R.layout.alert_dialog_frame, layoutInflaterProvider, actionDialogConfig);
        this.variant = 1;
    }

    @Override
    public int getButtonLayout(ActionStyle actionStyle) {
        switch (this.variant) {
            case 0:
                int ordinal = actionStyle.ordinal();
                // Variant 0 maps ActionStyle ordinal 1 to the negative layout and 2 to the
                // destructive one; any other ordinal, such as 0, gets the positive layout.
                if (ordinal != 1) {
                    return ordinal != 2 ? R.layout.action_list_dialog_button_positive : R.layout.action_list_dialog_button_destructive;
                }
                return R.layout.action_list_dialog_button_negative;
            default:
                return super.getButtonLayout(actionStyle);
        }
    }

    public ActionListDialog(Context context, int themeResId, int layoutResId, LayoutInflaterProvider layoutInflaterProvider, ActionDialogConfig actionDialogConfig) {
        super(context, themeResId, layoutResId, layoutInflaterProvider, actionDialogConfig);
        this.variant = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Window window;
        switch (this.variant) {
            case 0:
                // The base onCreate runs before the window attributes are read and edited.
                super.onCreate(bundle);
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                // 80 is Gravity.BOTTOM, so the dialog sits at the bottom edge and uses its own
                // window animation.
                attributes.gravity = 80;
                attributes.windowAnimations = R.style.CustomActionListDialogStyle;
                getWindow().setAttributes(attributes);
                return;
            default:
                super.onCreate(bundle);
                window = getWindow();
                if (window != null) {
                    // Color 0 is fully transparent, so only the inflated layout is visible; a null
                    // window is skipped.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    return;
                }
                return;
        }
    }
}
