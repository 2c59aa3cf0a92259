package app.binders;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.TextView;

import app.model.MessageStyle;

/** Text binder for a label of a page or list row that can also be styled; see TextViewBinder. */
public class TextStyleBinder extends AddressState {

    public TextStyleBinder(View view) {
        super(view);
    }

    public TextStyleBinder(View root, int viewId) {
        super(root, viewId);
    }

    public TextStyleBinder(View root, int viewId, int flags) {
        super(root, viewId, flags);
    }

    public TextStyleBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public TextStyleBinder(Activity activity, int viewId, int flags) {
        super(activity, viewId, flags);
    }

    /**
     * Colours the text for a message style: NORMAL takes the primary text colour, SUCCESS the
     * accent and ERROR the error colour. Subclasses choose their own colours.
     */
    public void applyStyle(MessageStyle style) {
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

    /** The name the list binders use for applyStyle. */
    public void setStyle(MessageStyle style) {
        applyStyle(style);
    }

    /** A MessageStyle restyles the text; any other value is shown as text. */
    @Override
    public void setValue(Object value) {
        if (value instanceof MessageStyle) {
            applyStyle((MessageStyle) value);
        } else {
            super.setValue(value);
        }
    }
}
