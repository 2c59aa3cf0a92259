package topupactions;

import app.order3.WalletTopUpPresenter;
import java.util.List;
import topupview.TopUpCommand;

/**
 * The mobile money and Rahal steps of the top-up presenter's streams: kind 1 takes the methods to
 * the one paid with (the first); 0, 2 and 3 show it.
 */
public final class TopUpExtraAction implements p60.h_2<Object, Object>, p60.f_2<Object> {
    public final WalletTopUpPresenter presenter;
    public final int kind;

    public TopUpExtraAction(WalletTopUpPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        List<?> methods = (List<?>) value;
        return m60.h_2.m(methods.isEmpty() ? null : methods.get(0));
    }

    @Override
    public void accept(Object value) {
        presenter.sendCommand(TopUpCommand.SET_PAYMENT_METHOD, value);
    }
}
