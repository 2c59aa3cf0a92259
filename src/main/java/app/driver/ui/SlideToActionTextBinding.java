/*
 * Pushes text into a SlideToActionView, either directly through setTitle or through the generic
 * setValue, which casts its value to String.
 */
package app.driver.ui;

import android.view.View;

import com.lanviren.taxi.driver.platform.view.SlideToActionView;

public final class SlideToActionTextBinding extends app.binders.ButtonBinder {
    public final void setTitle(String str) {
        ((SlideToActionView) view).setText(str);
    }

    @Override
    public final void setValue(Object obj) {
        // A non-String value throws ClassCastException; a null passes the cast and goes on to
        // setText.
        String it = (String) obj;
        SlideToActionView slideToActionView = (SlideToActionView) view;
        slideToActionView.setText(it);
    }

    public SlideToActionTextBinding(View view) {
        super(view);
    }
}
