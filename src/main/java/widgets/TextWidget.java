package widgets;

import android.app.Activity;
import android.view.View;

import app.binders.TextViewBinder;

/** A text view of a screen or list row, bound by id; see TextViewBinder. */
public class TextWidget extends TextViewBinder {

    public TextWidget(Activity activity, int viewId) {
        super(activity, viewId);
    }

    /** flags is a mask of defaulted arguments; callers pass 0. */
    public TextWidget(View root, int viewId, int flags) {
        super(root, viewId, flags);
    }
}
