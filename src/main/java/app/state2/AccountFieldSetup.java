package app.state2;

import app.binders.BaseViewBinder;

import java.util.function.BiConsumer;

/**
 * Puts a field's value into its view for the account status screen (kinds 15 title, 16 message,
 * 17 confirm button, 18 contact button) and the comment screen (27 title, 28 subtitle, 29 comment
 * field). Every kind shows the value in the field's view binder.
 */
public final class AccountFieldSetup implements BiConsumer<Object, Object> {
    public final int kind;

    public AccountFieldSetup(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object view, Object value) {
        ((BaseViewBinder) view).setValue(value);
    }
}
