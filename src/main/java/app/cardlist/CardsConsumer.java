package app.cardlist;

import app.api.ResultStatus;
import app.chat.CardsPresenter;
import app.viewstate.CardsListAction;

import java.util.Collection;

/**
 * Results for the cards screen. Kind 0: the add-card screen has closed, so progress stops (the
 * card stream brings any new card). Kind 1: the cards changed and are shown again. Kind 2: a
 * deletion starts and progress shows. Kind 3: choosing a card ended; an error is shown, any other
 * status closes the screen.
 */
public final class CardsConsumer implements p60.f_2 {
    public final CardsPresenter presenter;
    public final int kind;

    public CardsConsumer(CardsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                presenter.emit(CardsListAction.SHOW_PROGRESS, Boolean.FALSE);
                return;
            case 1:
                presenter.showCards((Collection) value);
                return;
            case 2:
                presenter.emit(CardsListAction.SHOW_PROGRESS, Boolean.TRUE);
                return;
            default:
                if (value == ResultStatus.ERROR) {
                    presenter.emit(CardsListAction.SHOW_ERROR, null);
                } else {
                    presenter.close();
                }
        }
    }
}
