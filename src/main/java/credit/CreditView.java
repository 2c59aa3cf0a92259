package credit;

import android.app.Activity;

import app.binders.BaseViewBinder;

/**
 * The wallet card of the credit page, which shows the driver's credit; its presenter shows, hides
 * and enables it through this binder.
 */
public final class CreditView extends BaseViewBinder {
    public CreditView(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
