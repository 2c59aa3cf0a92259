package app.offer;

import ui.ChangeCallback;
import ui.TimelineScreen;
import ui.ValueProperty;

/**
 * Runs when a property of an offer screen takes a new value; kind picks what follows. 23: the
 * time range of a TimelineScreen changed, so its time line shows while a range is set and hides
 * once it is cleared.
 */
public final class OfferChangeCallback implements ChangeCallback {
    public final Object target;
    public final int kind;

    public OfferChangeCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        if (kind != 23) {
            throw new IllegalStateException("Unknown change callback kind " + kind);
        }
        TimelineScreen screen = (TimelineScreen) target;
        // A screen built on a presenter keeps its range property in pending.
        if (screen.pending instanceof ValueProperty) {
            screen.setVisible(((ValueProperty) screen.pending).current != null);
        }
    }
}
