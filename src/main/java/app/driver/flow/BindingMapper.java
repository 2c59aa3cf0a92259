package app.driver.flow;

import app.holder.BindingBuilder;
import app.ui.actions.AmountConfirmAction;

/**
 * Turns field values into screen events through the builder. Kind 2 sends each amount as an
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
        return builder.emit(AmountConfirmAction.CHANGE_AMOUNT, amount);
    }
}
