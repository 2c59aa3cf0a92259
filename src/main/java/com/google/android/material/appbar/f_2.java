package com.google.android.material.appbar;

/**
 * Drag callback for an app bar over a scrolling list: touches on the bar itself never drag it, so
 * the bar moves only with the list below it.
 */
public class f_2 extends AppBarLayout.Behavior.DragCallback {

    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        return false;
    }
}
