package booking;

import app.booking.screen.AbstractOfferScreen;
import app.booking.screen.FieldGetter;
import app.booking.screen.TripPresenter;

import ui.IconField;
import ui.LabelField;
import ui.TextField2;

/**
 * The model of the instant booking view: besides the offer screen's shared handles, its title,
 * subtitle, extra line, the countdown spinner and the icon. Each is bound through FieldGetter's
 * instant offer kinds (25 to 29): title to the title view, the spinner to the timer view, and
 * subtitle, extra line and icon to the price, route and last view in that order.
 */
public final class InstantBookingView extends AbstractOfferScreen {
    public final LabelField titleView;
    public final LabelField subtitleView;
    public final LabelField extraView;
    public final TextField2 spinnerField;
    public final IconField iconView;

    public InstantBookingView(TripPresenter presenter) {
        super(presenter);
        titleView = new LabelField(this, new FieldGetter(25));
        spinnerField = new TextField2(this, new FieldGetter(26));
        subtitleView = new LabelField(this, new FieldGetter(27));
        extraView = new LabelField(this, new FieldGetter(28));
        iconView = new IconField(this, new FieldGetter(29));
    }
}
