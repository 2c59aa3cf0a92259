package app.booking.screen;

import ui.ObservableScreen;
import ui.TimelineScreen;

/**
 * The screen must be a TouchAwareActivityBase, because FieldGetter kinds 23 and 24 cast to it.
 */
public abstract class AbstractOfferScreen extends OfferViewModelBase {

    public final TimelineScreen ratingField;
    public final ObservableScreen ratingChip;

    public AbstractOfferScreen(TripPresenter presenter) {
        super(presenter);

        ratingField = new TimelineScreen(this, new FieldGetter(23));

        ratingChip = new ObservableScreen(this, new FieldGetter(24));
    }
}
