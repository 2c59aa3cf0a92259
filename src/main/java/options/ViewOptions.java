package options;

import java.util.function.BiFunction;

/**
 * The event factory of a screen: makes the event its view gets from a type and a payload, chosen
 * by kind. Kind 19 is the wallet's (CheckoutScreen): a WalletScreenEvent becomes a WalletEvent.
 */
public final class ViewOptions implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ViewOptions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object payload) {
        switch (kind) {
            case 19:
                return new app.ui.events.WalletEvent((app.ui.events.WalletScreenEvent) type, payload);
            default:
                throw new IllegalStateException("Unknown view options kind " + kind);
        }
    }
}
