package app.order3;

import app.model.Money;
import app.ui.events.AmountScreenEvent;

import java.util.Optional;

/**
 * The transfer-amount screen's callbacks, by kind: 0 turns the driver's balance into the limit,
 * 1 shows that limit, 2 keeps the amount of the order's offer, 3 handles the transfer's outcome.
 */
public final class PaymentCallbacks implements p60.h_2, p60.f_2 {
    public final PaymentViewModel screen;
    public final int kind;

    public PaymentCallbacks(PaymentViewModel screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 0: {
                // The state is the wallet's balance as an Optional (SwitchFunction.java:88, first commit).
                // guess: a missing one is zero in the screen's currency, as the checkout screen shows it.
                Money balance = (Money) ((Optional) value).orElse(null);
                return balance != null ? balance : new Money(Long.valueOf(0L), this.screen.currency);
            }
            case 2:
                // guess: the offer's cost is the amount to transfer; it is kept for the view,
                // which is drawn once this completes.
                this.screen.savedAmount = ((app.orders.Order) value).cost;
                return m60.a_2.from(io.reactivex.rxjava3.core.Completable.complete());
            default:
                throw new IllegalStateException("kind " + this.kind + " is a consumer");
        }
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 1: {
                // The page reads the limit as the API's money.
                Money limit = (Money) value;
                app.api.ApiMoney shown = new app.api.ApiMoney();
                shown.amount = limit.amount;
                shown.currency = new app.api.ApiCurrency();
                shown.currency.code = limit.currency != null ? limit.currency.name() : null;
                if (this.screen.limit != null && java.util.Objects.equals(this.screen.limit.amount, shown.amount)
                        && java.util.Objects.equals(this.screen.limit.currency.code, shown.currency.code)) {
                    // The balance loaded again on a page made again: the field keeps what it shows.
                    return;
                }
                this.screen.limit = shown;
                this.screen.emit(AmountScreenEvent.SET_LIMIT, shown);
                return;
            }
            case 3:
                // An error arrives here as FALSE: the progress goes away and the screen stays.
                this.screen.emit(AmountScreenEvent.SHOW_PROGRESS, Boolean.FALSE);
                if ((Boolean) value) {
                    // The screen's result: the transfer went.
                    this.screen.close(Boolean.TRUE);
                } else if (this.screen.limit != null && this.screen.amount != null && this.screen.amount.amount > this.screen.limit.amount) {
                    // Refused above the limit: the page's limit error tells the most it may be.
                    this.screen.emit(AmountScreenEvent.SHOW_LIMIT_ERROR, this.screen.limit);
                }
                return;
            default:
                throw new IllegalStateException("kind " + this.kind + " is a mapper");
        }
    }
}
