package app.binders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/** Binds a TextView: its text, visibility and enabled state. */
public class TextViewBinder extends BaseViewBinder {

    public TextViewBinder(View view) {
        super(view);
    }

    public TextViewBinder(View root, int viewId) {
        super(root, viewId);
    }

    public TextViewBinder(View root, int viewId, int flags) {
        super(root, viewId, flags);
    }

    public TextViewBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public TextViewBinder(Activity activity, int viewId, int flags) {
        super(activity, viewId, flags);
    }

    public void setText(String text) {
        ((TextView) view).setText(text);
    }

    /** Same as setText; list binders call it when a row is rebound. */
    public void update(String text) {
        setText(text);
    }

    /** The value is shown as text; null clears it. */
    @Override
    public void setValue(Object value) {
        setText(value == null ? null : value.toString());
    }
}
