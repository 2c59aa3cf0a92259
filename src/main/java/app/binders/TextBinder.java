package app.binders;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.TextView;

import app.model.MessageStyle;

/** Text binder whose text can also be styled as normal, success or error; a label binder (AddressState) as the pages read theirs. */
public class TextBinder extends AddressState {

    public TextBinder(View view) {
        super(view);
    }

    public TextBinder(View root, int viewId) {
        super(root, viewId);
    }

    public TextBinder(View root, int viewId, int flags) {
        super(root, viewId, flags);
    }

    public TextBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public TextBinder(Activity activity, int viewId, int flags) {
        super(activity, viewId, flags);
    }

    /**
     * Colours the text from the theme: NORMAL takes the primary text colour, SUCCESS the accent and
     * ERROR the error colour.
     */
    public void setStyle(MessageStyle style) {
        int attr;
        switch (style.ordinal()) {
            case 0:
                attr = android.R.attr.textColorPrimary;
                break;
            case 1:
                attr = android.R.attr.colorAccent;
                break;
            default:
                attr = android.R.attr.colorError;
                break;
        }
        TypedArray colors = view.getContext().obtainStyledAttributes(new int[]{attr});
        try {
            if (colors.hasValue(0)) {
                ((TextView) view).setTextColor(colors.getColorStateList(0));
            }
        } finally {
            colors.recycle();
        }
    }
}
