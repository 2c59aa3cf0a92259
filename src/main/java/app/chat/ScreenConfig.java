package app.chat;

import java.util.AbstractMap;
import java.util.function.BiFunction;

/**
 * Pairs a screen key with its value into the change the screen's view receives. The kind names
 * the screen; every screen gets the same key and value pair, but the notification details page
 * (kind 6), which gets a ThreeDsWrapperEvent, and the saved cards page (kind 23), which gets a
 * CardSwipeWrapperEvent, and the top-up's amount page (kind 13), which gets a TopUpEvent.
 */
public final class ScreenConfig implements BiFunction {
    public final int kind;

    public ScreenConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object key, Object value) {
        if (kind == 6) {
            // The notification details page takes its changes as events of its own kind.
            return new app.event.ThreeDsWrapperEvent((Enum) key, value);
        }
        if (kind == 23) {
            // guess: the saved cards page (its swipe hint among them) takes its changes as these.
            return new app.event.CardSwipeWrapperEvent((Enum) key, value);
        }
        if (kind == 13) {
            // The top-up's amount page (app/order3/WalletTopUpPresenter) takes its commands as these.
            return new topupevents.TopUpEvent((Enum) key, value);
        }
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }
}
