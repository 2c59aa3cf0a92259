package app.cards;

import app.event.CardListEvent;
import app.event.PersonalDataWrapperEvent;
import app.session.ScreenPresenter;

/**
 * Clicks on the saved cards page, by kind; each becomes an event of the page's content for the
 * hosting presenter. Kind 11: the add-card button.
 */
public final class CardsViewHandler implements Runnable {
    public final ScreenPresenter screen;
    public final int kind;

    public CardsViewHandler(ScreenPresenter screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 11) {
            screen.sendViewEvent(new PersonalDataWrapperEvent(CardListEvent.ADD_CARD, null));
            return;
        }
        throw new IllegalStateException("Unknown cards click kind " + kind);
    }
}
