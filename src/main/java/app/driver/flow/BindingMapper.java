package app.driver.flow;

import app.holder.BindingBuilder;
import app.ui.actions.AmountConfirmAction;

/**
 * Turns field values into screen events through the builder. Kind 2 sends each amount typed as an
 * amount change.
 */
public final class BindingMapper implements p60.h_2<Object, Object> {
    public final BindingBuilder builder;
    public final int kind;

    public BindingMapper(BindingBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object apply(Object amount) {
        // The amount typed is sent in the minor units of the field's currency (0 while it is no
        // number), as the amount screen takes it.
        app.model.Currency currency = ((app.driver.state.PaymentRequestModel) ((ry.BaseScreenController) builder.first).model).amountField.currency;
        java.math.BigDecimal typed = (java.math.BigDecimal) new app.order2.AmountMapper(11).apply(amount);
        long minor = typed == null ? 0L : typed.movePointRight(app.format.MoneyFormatter.fractionDigits(currency)).longValue();
        return builder.emit(AmountConfirmAction.CHANGE_AMOUNT, minor);
    }
}
