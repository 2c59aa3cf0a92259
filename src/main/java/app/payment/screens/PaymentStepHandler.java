/*
 * Bundles several callbacks that all act on one PaymentPresenter, so a single instance can be
 * handed to any pipeline stage. The callbacks do the following: accept clears isAttached, and test
 * gates Booleans on that flag. The two-argument apply sets canSubmit and the send hint, and the
 * one-argument apply flags text over the length limit. bind fills one message row.
 */
package app.payment.screens;

import app.consumers.ActionConsumer;

import app.money.StringTrimmer;

import app.presentation.view.ChatMessageViewHolder;

import java.util.Optional;

import ui.list.ItemBinder;
import listitems.ItemViewHolder;
import app.binders.AddressState;

public final class PaymentStepHandler implements ItemBinder, p60.h_2, p60.i_2, p60.f_2, p60.c_2 {
    public final PaymentPresenter presenter;

    public PaymentStepHandler(PaymentPresenter chatPresenter) {
        this.presenter = chatPresenter;
    }

    @Override
    public final void accept(Object obj) {
        PaymentPresenter chatPresenter = this.presenter;
        Boolean validateMessage = (Boolean) obj;
        // The incoming Boolean is ignored; every call sets isAttached to false.
        chatPresenter.isAttached = false;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        Optional nonEmptyMessage = (Optional) obj;
        Boolean attached = (Boolean) obj2;
        PaymentPresenter chatPresenter = this.presenter;
        // Suppose the text has content and attached is false: canSubmit becomes true and the hint
        // shows. If attached is true, or the text is empty or blank, canSubmit becomes false and
        // the hint is cleared.
        boolean ready = StringTrimmer.hasText((String) nonEmptyMessage.orElse(null)) && !attached.booleanValue();
        chatPresenter.canSubmit = ready;
        ((PaymentState) chatPresenter.binder).mainScreen.setHint(ready ? chatPresenter.session.getSettings().getSendMessageHint() : null);
        // Returns the Optional unchanged, so downstream stages still receive the text.
        return nonEmptyMessage;
    }

    @Override
    public final Object apply(Object obj) {
        Optional optionalText = (Optional) obj;
        PaymentPresenter chatPresenter = this.presenter;
        // true when the text is longer than 300 characters
        Boolean isTooLong = (Boolean) optionalText.map(new ProjectionFunction(3)).orElse(Boolean.FALSE);
        if (isTooLong.booleanValue()) {
            // Hands the offending text to ActionConsumer(presenter, 13) only when the text is too
            // long.
            optionalText.ifPresent(new ActionConsumer(chatPresenter, 13));
        }
        ((PaymentState) chatPresenter.binder).mainScreen.setError(isTooLong.booleanValue() ? chatPresenter.session.getSettings().getMessageTooLongError() : null);
        return isTooLong;
    }

    @Override
    public final void bind(Object obj, ItemViewHolder viewHolder) {
        // Shows the item's name and its timestamp formatted with the session's time format.
        WalletItem item = (WalletItem) obj;
        ChatMessageViewHolder holder = (ChatMessageViewHolder) viewHolder;
        AddressState textView = holder.getTextView();
        textView.setText(item.displayName);
        String formattedDate = presenter.session.getFareFormatter()
                .timeFormat
                .format(Long.valueOf(item.timestampMillis));
        AddressState endTimeView = holder.getTimeView();
        endTimeView.setText(formattedDate);
    }

    @Override
    public final boolean test(Object obj) {
        PaymentPresenter chatPresenter = this.presenter;
        boolean result = true;
        // Returns true only when both the value and isAttached are true; any other pair returns
        // false.
        if (!((Boolean) obj).booleanValue() || !chatPresenter.isAttached) {
            result = false;
        }
        return result;
    }
}
