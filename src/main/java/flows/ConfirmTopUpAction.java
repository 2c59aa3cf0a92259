package flows;

import app.model.Money;

import cards.Card;

import java.util.concurrent.Callable;

import topup.TopUpParams;

/**
 * The confirmation step of a top-up: the amount, paid with the card (null for other methods)
 * under the screen's params. Running it sends the top-up through the flow.
 */
public final class ConfirmTopUpAction implements Callable<Object> {
    public final TopUpFlow flow;
    public final TopUpParams params;
    public final Card card;
    public final Money amount;

    public ConfirmTopUpAction(TopUpFlow flow, TopUpParams params, Card card, Money amount) {
        this.flow = flow;
        this.params = params;
        this.card = card;
        this.amount = amount;
    }

    @Override
    public Object call() {
        return flow.confirmer.apply(this);
    }
}
