package app.connection;

import app.money.Pair;

import families.MembershipMapper;

import java.util.ArrayList;
import java.util.Optional;
import java.util.function.Function;

/**
 * Functions picked by kind. As a computeIfAbsent factory, kind 11 starts with target (a
 * timestamp) and kind 12 with an empty list. As a mapper, kind 13 gives an Observable of the
 * value, kind 18 gives the offer id of an active local push (null without one), kind 19 shows
 * a card entry as it is, kind 14 has the driver pick one of the checkout's (target's) top-up
 * methods on their page (a Maybe of the method picked), kind 17 makes a feedback topic a row of
 * the topics list, kind 21 maps a membership through target (a MembershipMapper) and
 * kind 28 pairs each element with the value of target (an Optional), null when it is empty.
 */
public final class MappingFunction implements Function {
    public final Object target;
    public final int kind;

    public MappingFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 11:
                return target;
            case 12:
                return new ArrayList();
            case 13:
                return app.payment3.Rx.just(value);
            case 18: {
                // guess: an active local push, as the push message shown; its offer id, null when
                // it has none.
                java.util.Map<String, String> data = ((booking.PushMessage) value).data;
                return data == null ? null : app.model.Destination.parse(data.get("orderId"));
            }
            case 14: {
                // The checkout (target) offers several top-up methods (value): the driver picks one
                // on the top-up methods page. The Maybe gives the method picked, and is empty when
                // the page is closed without a choice.
                app.order3.CheckoutScreen checkout = (app.order3.CheckoutScreen) target;
                app.chat.TopUpMethodsPresenter page = new app.chat.TopUpMethodsPresenter(checkout.component, (java.util.List) value);
                Function<Object, Object> picked = closed -> ((app.chat.TopUpMethodsPresenter) closed).selectedMethod;
                return ((app.launcher.ScreenLauncher) checkout.flowContext.launcher).open(checkout, () -> page, picked);
            }
            case 17: {
                // A feedback topic (the chat its message goes to) as a row of the topics list
                // (target, ThemeSettingsController): its title, and the chat as the row's value.
                app.api.ChatConfig chat = (app.api.ChatConfig) value;
                return new app.options.OptionItem(chat, chat.title, false);
            }
            case 19:
                return value;
            case 21:
                return ((MembershipMapper) target).map(value);
            case 28:
                return new Pair(value, ((Optional) target).orElse(null));
            default:
                throw new IllegalStateException("No mapping of kind " + kind);
        }
    }
}
