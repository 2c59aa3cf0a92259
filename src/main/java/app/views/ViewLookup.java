/*
 * Supplies views of a BottomSheetActivity by mode: 0 gives the layout holder, 1 the modal bottom
 * sheet scroll view, and any other mode the BottomSheetBehavior attached to the activity's scroll
 * view.
 */
package app.views;

import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import coordinator.CoordinatorBehavior;
import coordinator.CoordinatorParams;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

import lazy.LazyValue;

public final class ViewLookup implements Function0 {
    public final BottomSheetActivity owner;
    public final int mode;

    public ViewLookup(BottomSheetActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                return this.owner.findViewById(R.id.layout_holder);
            }
            case 1: {
                return (NestedScrollView)this.owner.findViewById(R.id.modal_bottom_sheet);
            }
        }
        // Forces the scroll view's lazy value, then requires it to sit in a coordinator layout
        // with a BottomSheetBehavior, throwing IllegalArgumentException rather than returning
        // null.
        ViewGroup.LayoutParams layoutParams = ((NestedScrollView)((LazyValue)this.owner.scrollView).getValue()).getLayoutParams();
        if (!(layoutParams instanceof CoordinatorParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorBehavior behavior = ((CoordinatorParams)layoutParams).behavior;
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        return (BottomSheetBehavior)behavior;
    }
}
