/*
 * Gesture listener that selects an item on long press. onLongPress finds the item view under the
 * touch and asks the swipe callback for its movement flags. It selects the item with state 2 only
 * when the converted flags have a bit in 16711680 (0xff0000) and the press came from the pointer
 * the decoration tracks. Setting enabled to false turns this off.
 */
package app.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

import app.ui.recycler.SwipeCallback;
import l5.k0_2;

import y6.v0_2;

public final class LongPressListener extends GestureDetector.SimpleOnGestureListener {
    public final ItemDividerDecoration helper;
    public boolean enabled = true;

    public LongPressListener(ItemDividerDecoration decoration) {
        this.helper = decoration;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        ItemDividerDecoration decoration = this.helper;
        SwipeCallback swipeCallback = decoration.callback;
        if (this.enabled) {
            View childView = decoration.findChildView(motionEvent);
            if (childView != null) {
                v0_2 viewHolder = decoration.recyclerView.M(childView);
                if (viewHolder != null) {
                    RecyclerView recyclerView = decoration.recyclerView;
                    int movementFlags = swipeCallback.getMovementFlags(recyclerView, viewHolder);
                    WeakHashMap weakHashMap = k0_2.a;
                    // The flags are made layout-relative with toRelativeFlags before the mask
                    // test, so the check sees the same bits whatever the layout direction.
                    if ((ItemTouchCallback.toRelativeFlags(movementFlags, recyclerView.getLayoutDirection()) & 16711680) != 0) {
                        int pointerId = motionEvent.getPointerId(0);
                        int activePointerId = decoration.activePointerId;
                        // activePointerId is set by ItemTouchListener on ACTION_DOWN; a press from
                        // any other pointer selects nothing.
                        if (pointerId == activePointerId) {
                            int findPointerIndex = motionEvent.findPointerIndex(activePointerId);
                            float x = motionEvent.getX(findPointerIndex);
                            float y = motionEvent.getY(findPointerIndex);
                            // The start point moves to the press position and both deltas are
                            // reset, so the selected item starts with no offset.
                            decoration.initialTouchX = x;
                            decoration.initialTouchY = y;
                            decoration.dy = 0.0f;
                            decoration.dx = 0.0f;
                            decoration.select(viewHolder, 2, null);
                        }
                    }
                }
            }
        }
    }
}
