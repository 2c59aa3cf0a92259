package app.booking.screen;

import controls.ControlsView;
import details.DetailsView;
import dialog.DialogView;

/**
 * Combines the dialog, details and controls views and declares nothing of its own; an offer page
 * is what the offer screen's listeners (ViewListener) are told of, and the modal its dialogs
 * show over.
 */
public interface OfferScreenContract
        extends DialogView,
                DetailsView,
                ControlsView,
                ViewListener,
                modal.Modal {
    // marker
}
