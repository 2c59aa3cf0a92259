/*
 * Passes RecyclerView touch events into the shared ItemDividerDecoration state that drives item
 * drag and swipe. Method b handles each event and returns true exactly when an item is selected
 * afterwards. Method a handles the later events of a selected item: it updates the delta, calls
 * moveIfNeeded, runs the scroll runnable and redraws. Both methods feed each event to the
 * decoration's gesture detector and velocity tracker, and both use activePointerId, where -1 means
 * no pointer is tracked. Method c drops the selection when passed true.
 */
package app.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import app.scroll.ScrollRunnable;

import java.util.ArrayList;

import y6.i0_2;
import y6.v0_2;

public final class ItemTouchListener implements i0_2 {
    public final ItemDividerDecoration helper;

    public ItemTouchListener(ItemDividerDecoration decoration) {
        helper = decoration;
    }

    @Override
    public final boolean b(MotionEvent motionEvent) {
        ItemDividerDecoration decoration = helper;
        ((GestureDetector) decoration.gestureDetector.b).onTouchEvent(motionEvent);
        int actionMasked = motionEvent.getActionMasked();
        // ACTION_DOWN records the pointer and the start point, and recycles any old velocity
        // tracker before getting a fresh one.
        if (actionMasked == 0) {
            decoration.activePointerId = motionEvent.getPointerId(0);
            decoration.initialTouchX = motionEvent.getX();
            decoration.initialTouchY = motionEvent.getY();
            VelocityTracker velocityTracker = decoration.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.recycle();
            }
            decoration.velocityTracker = VelocityTracker.obtain();
            // With nothing selected, a touch on a view that still has a recover animation takes
            // that item back. The child view is looked up only when such animations exist, and the
            // list is scanned from its end.
            if (decoration.selected == null) {
                ArrayList arrayList = decoration.recoverAnimations;
                View childView = arrayList.isEmpty() ? null : decoration.findChildView(motionEvent);
                int size = arrayList.size();
                while (true) {
                    size--;
                    if (size < 0) {
                        break;
                    }
                    RecoverAnimation recoverAnimation = (RecoverAnimation) arrayList.get(size);
                    if (recoverAnimation.viewHolder.a == childView) {
                        v0_2 viewHolder = recoverAnimation.viewHolder;
                        // Moving the start point back by the animation's dX and dY keeps the
                        // item's current offset in later delta calculations.
                        decoration.initialTouchX -= recoverAnimation.dX;
                        decoration.initialTouchY -= recoverAnimation.dY;
                        decoration.endRecoverAnimation(viewHolder, true);
                        // A view left in pendingCleanup by an ended RecoverAnimation gets its
                        // clearView here, once, before it is selected again.
                        if (decoration.pendingCleanup.remove(viewHolder.a)) {
                            decoration.callback.clearView(decoration.recyclerView, viewHolder);
                        }
                        decoration.select(viewHolder, recoverAnimation.swipeFlags, null);
                        decoration.updateDelta(decoration.selectedFlags, 0, motionEvent);
                        break;
                    }
                }
            }
        } else if (!(actionMasked == 3 || actionMasked == 1)) {
            int pointerId = decoration.activePointerId;
            if (pointerId != -1) {
                int findPointerIndex = motionEvent.findPointerIndex(pointerId);
                if (findPointerIndex >= 0) {
                    decoration.trySelectForSwipe(actionMasked, findPointerIndex, motionEvent);
                }
            }
        } else {
            // ACTION_UP or ACTION_CANCEL stops tracking and drops any selection.
            decoration.activePointerId = -1;
            decoration.select(null, 0, null);
        }
        // The event is added after the ACTION_DOWN handling, so it goes into the newly obtained
        // tracker.
        VelocityTracker velocityTracker2 = decoration.velocityTracker;
        if (velocityTracker2 != null) {
            velocityTracker2.addMovement(motionEvent);
        }
        if (decoration.selected != null) {
            return true;
        }
        return false;
    }

    @Override
    public final void c(boolean disallow) {
        // false leaves the selection unchanged.
        if (disallow) {
            helper.select(null, 0, null);
        }
    }

    @Override
    public final void a(MotionEvent motionEvent) {
        ItemDividerDecoration decoration = helper;
        ScrollRunnable scrollRunnable = decoration.scrollRunnable;
        ((GestureDetector) decoration.gestureDetector.b).onTouchEvent(motionEvent);
        VelocityTracker velocityTracker = decoration.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(motionEvent);
        }
        // Apart from the gesture detector and the velocity tracker, nothing happens until a
        // pointer is tracked.
        if (decoration.activePointerId != -1) {
            int actionMasked = motionEvent.getActionMasked();
            int findPointerIndex = motionEvent.findPointerIndex(decoration.activePointerId);
            if (findPointerIndex >= 0) {
                decoration.trySelectForSwipe(actionMasked, findPointerIndex, motionEvent);
            }
            // trySelectForSwipe may have changed the selection, so the selection is read only
            // after it runs.
            v0_2 selected = decoration.selected;
            if (selected != null) {
                if (actionMasked != 1) {
                    // On ACTION_MOVE, any pending post of the scroll runnable is removed and the
                    // runnable runs at once, after the delta and moveIfNeeded are updated.
                    if (actionMasked == 2) {
                        if (findPointerIndex >= 0) {
                            decoration.updateDelta(decoration.selectedFlags, findPointerIndex, motionEvent);
                            decoration.moveIfNeeded(selected);
                            decoration.recyclerView.removeCallbacks(scrollRunnable);
                            scrollRunnable.run();
                            decoration.recyclerView.invalidate();
                        }
                        return;
                    } else if (actionMasked != 3) {
                        // When the tracked pointer lifts (ACTION_POINTER_UP), tracking moves to
                        // pointer 0, or to pointer 1 if the lifted pointer was at index 0. The
                        // delta is then updated at the lifted pointer's index.
                        if (actionMasked == 6) {
                            int actionIndex = motionEvent.getActionIndex();
                            if (motionEvent.getPointerId(actionIndex) == decoration.activePointerId) {
                                int otherIndex = 0;
                                if (actionIndex == 0) {
                                    otherIndex = 1;
                                }
                                decoration.activePointerId = motionEvent.getPointerId(otherIndex);
                                decoration.updateDelta(decoration.selectedFlags, actionIndex, motionEvent);
                            }
                        }
                        return;
                    } else {
                        // ACTION_CANCEL clears the velocity data before the selection is dropped;
                        // ACTION_UP drops the selection without clearing it.
                        VelocityTracker velocityTracker2 = decoration.velocityTracker;
                        if (velocityTracker2 != null) {
                            velocityTracker2.clear();
                        }
                    }
                }
                // Reached only on ACTION_UP and ACTION_CANCEL.
                decoration.select(null, 0, null);
                decoration.activePointerId = -1;
            }
        }
    }
}
