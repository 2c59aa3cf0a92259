/*
 * Reacts to layout changes in one of two ways, fixed by the constructor used. For a card widget it
 * pads the card number field on the right by the changed view's width plus offset. For a
 * BottomSheetActivity it makes the sheet fit its contents only while the laid-out view is shorter
 * than the scrim minus offset.
 */
package app.views;

import android.view.KeyEvent;
import android.view.View;

import com.stripe.android.view.CardMultilineWidget;


public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final KeyEvent.Callback target;
    public final int offset;
    public final int kind;

    public LayoutChangeListener(int offset, CardMultilineWidget widget) {
        this.kind = 1;
        this.offset = offset;
        this.target = widget;
    }

    public LayoutChangeListener(BottomSheetActivity activity, int offset) {
        this.kind = 0;
        this.target = activity;
        this.offset = offset;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (this.kind != 0) {
            CardMultilineWidget widget = (CardMultilineWidget)this.target;
            // With a view 40 wide and offset 8, the right padding becomes 48; the other three
            // paddings are kept.
            int paddingRight = v.getWidth() + this.offset;
            View paddedView = widget.getCardNumberEditText();
            paddedView.setPadding(paddedView.getPaddingLeft(), paddedView.getPaddingTop(), paddingRight, paddedView.getPaddingBottom());
            return;
        }
        BottomSheetActivity bottomSheetActivity = (BottomSheetActivity)this.target;
        int offset = this.offset;
        int h = ((View) bottomSheetActivity.getScrimView()).getHeight();
        // With scrim 1000 and offset 100, content 850 tall gives true, and 900 or taller gives
        // false.
        boolean shorter = bottom - top < h - offset;
        bottomSheetActivity.getBottomSheet().setFitToContents(shorter);
    }
}
