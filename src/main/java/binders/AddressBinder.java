package binders;

import android.app.Activity;
import android.view.View;

import app.binders.TextViewBinder;

/** The text of one address of a trip (pickup or drop-off); an empty address hides the line. */
public class AddressBinder extends TextViewBinder {

    public AddressBinder(View root, int viewId) {
        super(root, viewId);
    }

    public AddressBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        setVisible(text != null && !text.isEmpty());
    }
}
