package app.callbacks;

import app.order3.LocationDialogScreen;

/**
 * Listener of the location check page (kind 12): any action on the page runs the location
 * requirement check again.
 */
public final class ScreenCallback implements p60.f_2 {
    public final LocationDialogScreen screen;
    public final int kind;

    public ScreenCallback(LocationDialogScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void accept(Object event) {
        screen.permissionChecker.refresh(false);
    }
}
