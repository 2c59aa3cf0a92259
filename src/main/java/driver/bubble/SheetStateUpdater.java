/*
 * A Runnable that moves a DriverBubbleWindow to its collapsed or expanded state and leaves a
 * hidden window untouched.
 */
package driver.bubble;

import android.view.View;

public final class SheetStateUpdater implements Runnable {

    public final int mode;
    public final DriverBubbleWindow sheet;

    public SheetStateUpdater(DriverBubbleWindow sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void run() {
        // Mode 0 collapses: it sets the state, hides the content and expanded views, and shows the
        // collapsed view. Any other mode only records SHOWN_AND_EXPANDED and changes no
        // visibility.
        switch (this.mode) {
            case 0:
                // The HIDDEN check stops a run that comes after hiding from showing the window
                // again.
                if (this.sheet.state != BubbleState.HIDDEN) {
                    this.sheet.state = BubbleState.SHOWN_AND_COLLAPSED;
                    this.sheet.contentView.setVisibility(View.GONE);
                    this.sheet.expandedView().setVisibility(View.GONE);
                    this.sheet.collapsedView().setVisibility(View.VISIBLE);
                }
                break;

            default:
                if (this.sheet.state != BubbleState.HIDDEN) {
                    this.sheet.state = BubbleState.SHOWN_AND_EXPANDED;
                }
        }
    }
}
