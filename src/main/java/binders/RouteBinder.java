package binders;

import android.app.Activity;
import android.view.View;

import app.binders.TextViewBinder;

/** The route line of a trip, such as "from → to"; empty text hides it. */
public class RouteBinder extends TextViewBinder {

    public RouteBinder(View root, int viewId) {
        super(root, viewId);
    }

    public RouteBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        setVisible(text != null && !text.isEmpty());
    }
}
