/*
 * Global layout listener whose action, fixed by type, runs again on every layout pass of the tree
 * it is registered on. The target's class must match the type: 0 needs an OfferActivityBase, 1 an
 * OfferContainerHelper and anything else a LayoutHelper, and a mismatch throws ClassCastException
 * on the first pass.
 */
package app.driver.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import layout.LayoutHelper;

import offer.OfferContainerHelper;

import s70.m;

public final class ViewListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int type;
    public final Object target;

    public ViewListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                OfferActivityBase offerActivityBase = (OfferActivityBase) obj;
                // With width 0 before the map container is measured, the placeholder stays VISIBLE
                // (0); a later pass with a width of, say, 1080 sets it to GONE (8) and frees its
                // space.
                Object placeholder = offerActivityBase.lazyPlaceholder;
                // The placeholder is shown only while the map container has no width
                if (((View) ((m) offerActivityBase.lazyMapContainer).getValue()).getWidth() > 0) {
                    ((View) ((m) placeholder).getValue()).setVisibility(8);
                } else {
                    ((View) ((m) placeholder).getValue()).setVisibility(0);
                }
                break;
            case 1:
                ((OfferContainerHelper) obj).update();
                break;
            default:
                ((LayoutHelper) obj).refresh();
                break;
        }
    }
}
