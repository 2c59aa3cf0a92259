package topupactions;

import app.order3.WalletTopUpPresenter;
import cards.Card;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import money.WalletAccount;
import topupview.TopUpCommand;

/**
 * The steps of the top-up presenter's streams, by kind. As functions: 19 takes the top-up's
 * account to its limits (minimum, maximum); 1, 5, 7, 8, 10, 13, 15, 18 and 28 take a provider's
 * methods to the one paid with (the first). As consumers: 20 keeps the limits, 22 the card paid
 * with, 3 shows the fee, 4 takes the confirmed top-up (the page closes), the others show the
 * provider method paid with.
 */
public final class TopUpAction implements p60.h_2<Object, Object>, p60.f_2<Object> {
    public final WalletTopUpPresenter presenter;
    public final int kind;

    public TopUpAction(WalletTopUpPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 19) {
            Optional<?> account = (Optional<?>) value;
            WalletAccount found = (WalletAccount) account.orElse(null);
            return new Object[] {found != null ? found.minTopUp : null, found != null ? found.maxTopUp : null};
        }
        List<?> methods = (List<?>) value;
        return m60.h_2.m(methods.isEmpty() ? null : methods.get(0));
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 20: {
                Object[] limits = (Object[]) value;
                presenter.minAmount = (app.model.Money) limits[0];
                presenter.maxAmount = (app.model.Money) limits[1];
                return;
            }
            case 21:
                // guess: the wallet's own account; the page shows nothing of it.
                return;
            case 22: {
                // The stored cards (all at first, then each one changed): the first is paid with
                // until the driver picks another.
                Object card = value instanceof Collection
                        ? (((Collection<?>) value).isEmpty() ? null : ((Collection<?>) value).iterator().next())
                        : value;
                if (card instanceof Card && presenter.selectedCard == null) {
                    presenter.selectedCard = (Card) card;
                    presenter.sendCommand(TopUpCommand.SET_CARD, card);
                    presenter.updateContinueButton();
                }
                return;
            }
            case 3:
                presenter.sendCommand(TopUpCommand.SET_FEE, value);
                return;
            case 4:
                // The confirmation's result (WalletTopUpPresenter.java:418, first commit). guess: the amount page is done.
                presenter.close(value);
                return;
            default:
                presenter.sendCommand(TopUpCommand.SET_PAYMENT_METHOD, value);
        }
    }
}
