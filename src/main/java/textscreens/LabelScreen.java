package textscreens;

import app.session2.RideStateHolder;

/**
 * A screen of labels: its label text and its primary and secondary labels come from the ride
 * state's texts (SwitchSupplier 13, 18 and 19).
 */
public final class LabelScreen {
    public final RideStateHolder component;

    public LabelScreen(RideStateHolder component) {
        this.component = component;
    }
}
