package app.views;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Holds the activity given at construction; the final field is never reassigned. As the sheet's
 * callback it dims the scrim while the sheet slides, and closes the activity once the sheet is
 * hidden.
 */
public final class ViewRef extends BottomSheetBehavior.BottomSheetCallback {

    public final BottomSheetActivity receiver;

    public ViewRef(final BottomSheetActivity fragment) {

        this.receiver = fragment;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Hiding is how the activity finishes while a callback is attached (finishWithExit).
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            receiver.finishFade();
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        // The offset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded); the scrim is
        // fully dimmed from collapsed up.
        receiver.setScrimAlpha(Math.min(1f, 1f + slideOffset));
    }

}
