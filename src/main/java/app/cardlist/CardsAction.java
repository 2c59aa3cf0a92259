package app.cardlist;

import app.chat.CardsPresenter;
import app.viewstate.CardsListAction;

/**
 * Runs when a step of the cards screen ends. Kinds 0 (a deletion) and 1 (choosing a card) stop
 * the progress; kind 2 is the swipe hint timer, which shows the swipe demo.
 */
public final class CardsAction implements p60.a_2 {
    public final CardsPresenter presenter;
    public final int kind;

    public CardsAction(CardsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            presenter.emit(CardsListAction.SHOW_SWIPE_DEMO, Boolean.TRUE);
        } else {
            presenter.emit(CardsListAction.SHOW_PROGRESS, Boolean.FALSE);
        }
    }
}
