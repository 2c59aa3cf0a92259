package interactors;

import app.model.Money;
import cards.Card;
import topup.TopUpParams;

/** The fee the driver pays on top of a top-up's amount. */
public final class FeeInteractor {
    /** The fee of the amount paid with the card; guess: the tree knows no fee rule, so none. */
    public m60.t_2 calculate(TopUpParams params, Money amount, Card card) {
        return m60.t_2.f(new Money(0L, amount != null ? amount.currency : null));
    }
}
