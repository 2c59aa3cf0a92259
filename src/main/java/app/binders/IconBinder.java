package app.binders;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

/** Binds an icon: the value is a drawable resource id, null or 0 hides the icon. */
public class IconBinder extends BaseViewBinder {

    public IconBinder(View view) {
        super(view);
    }

    public IconBinder(View root, int viewId) {
        super(root, viewId);
    }

    public IconBinder(View root, int viewId, int flags) {
        super(root, viewId, flags);
    }

    public IconBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public IconBinder(Activity activity, int viewId, int flags) {
        super(activity, viewId, flags);
    }

    public void setIcon(int drawableRes) {
        setVisible(drawableRes != 0);
        if (drawableRes != 0) {
            ((ImageView) view).setImageResource(drawableRes);
        }
    }

    @Override
    public void setValue(Object value) {
        setIcon(value == null ? 0 : (Integer) value);
    }
}
