package screens;

import java.util.function.Supplier;

import app.factory.ScreenContext;
import app.model.Currency;
import app.model.Money;
import confirm.ConfirmTarget;

/**
 * The request to open the page where the driver enters a cost of the order (kind 0, the payment
 * screen's): which cost (the total or the extra), the amount to start from (or null) and its
 * currency. It is a request the screens' launcher carries out itself, so get gives the request;
 * the page's result is the entered amount (minor units).
 */
public final class CostInputFactory implements Supplier<Object> {
    public final int kind;
    public final Money amount;
    public final ScreenContext screens;
    public final ConfirmTarget target;
    public final Currency currency;

    public CostInputFactory(int kind, Money amount, ScreenContext screens, ConfirmTarget target, Currency currency) {
        this.kind = kind;
        this.amount = amount;
        this.screens = screens;
        this.target = target;
        this.currency = currency;
    }

    @Override
    public Object get() {
        return this;
    }
}
