package app.cards;

import app.format.CardFormatter;
import app.inject.DriverFeed;

/**
 * Gives the cards screen the driver's feed, which holds the saved cards, and the logger card
 * errors are reported to.
 */
public final class CardsInteractor {
    public final DriverFeed feed;
    public final CardFormatter formatter = CardFormatter.getLogger(CardsInteractor.class);

    public CardsInteractor(DriverFeed feed) {
        this.feed = feed;
    }
}
