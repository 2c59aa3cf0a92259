package app.booking.screen;

import ui.IconField;
import ui.LabelField;

/**
 * The model of the pre-booking view: besides the offer screen's shared handles, the toolbar icon
 * (primaryView), the additional info line (secondaryView) and the see-later button
 * (tertiaryView), bound through ViewGetter's pre-order kinds 5 to 7.
 */
public final class PreBookingModel extends AbstractOfferScreen {
    public final IconField primaryView;
    public final LabelField secondaryView;
    public final ui.SimpleScreen tertiaryView;

    public PreBookingModel(TripPresenter presenter) {
        super(presenter);
        primaryView = new IconField(this, new ViewGetter(5));
        secondaryView = new LabelField(this, new ViewGetter(6));
        tertiaryView = new ui.SimpleScreen(this, new ViewGetter(7));
    }
}
