/*
 * Builds a LogMessage on demand from a source and an argument whose types depend on the kind. Kind
 * 0 describes an intent emitted by a BaseController, and kind 1 describes a coupon whose cap
 * currency differs from the order currency. Any other kind describes an action emitted by a
 * StateController.
 */
package app.driver.flow;

import app.api.CouponCap;

import currency.OrderCurrency;

import events.ActionEvent;
import events.IntentEvent;

import log.LogMessage;
import log.LogMessageSource;

import state.StateController;

import app.money.StringTrimmer;

public final class LogMessageFactory implements LogMessageSource {
    public final int kind;
    public final Object source;
    public final Object argument;

    public LogMessageFactory(final int kind, final Object source, final Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final LogMessage create() {
        switch (this.kind) {
            default: {
                final StateController stateController = (StateController)this.source;
                final ActionEvent action = (ActionEvent)this.argument;
                final String simpleName = action.getClass().getSimpleName();
                final String r = stateController.describe();
                // The middle placeholder is filled with null, and the third takes the controller's
                // describe text after a newline.
                return new LogMessage("Emit action: {} {}\n{}", new Object[] { simpleName, null, r });
            }
            case 1: {
                final CouponCap coupon = (CouponCap)this.source;
                final OrderCurrency orderCurrency = (OrderCurrency)this.argument;
                // Reads coupon.code and coupon.cap.currency, so the coupon must carry a cap.
                return new LogMessage("Coupon {} cap currency {} differs from order currency {}", new Object[] { coupon.code, coupon.cap.currency, orderCurrency });
            }
            case 0: {
                final BaseController baseController = (BaseController)this.source;
                final IntentEvent intentEvent = (IntentEvent)this.argument;
                final String simpleName = intentEvent.getClass().getSimpleName();
                final String s2 = baseController.getClass().getSimpleName();
                final String o = "";
                String t = s2;
                // When StringTrimmer.hasText rejects the controller's simple class name, the
                // controller's toString is logged in its place.
                if (!StringTrimmer.hasText(t)) {
                    t = baseController.toString();
                }
                return new LogMessage("Emit intent: {}{}\n{}", new Object[] { simpleName, o, t });
            }
        }
    }
}
