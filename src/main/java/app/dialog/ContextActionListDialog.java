/*
 * Alert-frame action dialog (variant 1) built from an activity, with a BaseModalActivity as its
 * inflater provider; it keeps the first activity in its context field.
 */
package app.dialog;

import android.content.Context;


import app.contexts.ContextDialog;
import app.views.BaseModalActivity;

public final class ContextActionListDialog extends ActionListDialog implements ContextDialog {
    public final Context context;

    public ContextActionListDialog(BaseModalActivity baseModalActivity, BaseModalActivity layoutInflaterProvider, ActionDialogConfig actionDialogConfig) {
        super(baseModalActivity, layoutInflaterProvider, actionDialogConfig);
        this.context = baseModalActivity;
    }
}
