package xk;

import android.content.Context;

import app.dialog.ActionResult;
import app.dialog.ActionStyle;
import app.dialog.DialogController;
import app.icons.IconProvider;
import app.localization.Localization;

import express.libya.driver.R;

/**
 * What a presenter (ry.BasePresenter) is built with: the context its texts are read in, the icons
 * of the design, the texts in the driver's language and the host's dialog controller, whose Ok
 * button is made here if the host has not given it one.
 */
public final class PresenterContext {
    public final Context context;
    public final IconProvider icons;
    public final Localization localization;
    public final DialogController dialogs;

    public PresenterContext(Context context, IconProvider icons, Localization localization, DialogController dialogs) {
        this.context = context;
        this.icons = icons;
        this.localization = localization;
        this.dialogs = dialogs;
        if (dialogs.okAction == null) {
            dialogs.okAction = new ActionResult(context.getString(R.string.General_Button_Ok), ActionStyle.PRIMARY);
        }
    }
}
