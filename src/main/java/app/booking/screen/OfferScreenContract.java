package app.booking.screen;

import controls.ControlsView;
import details.DetailsView;
import dialog.DialogView;

/**
 * Combines the dialog, details and controls views and declares nothing of its own.
 */
public interface OfferScreenContract
        extends DialogView,
                DetailsView,
                ControlsView {
    // marker
}
