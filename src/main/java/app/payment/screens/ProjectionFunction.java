/*
 * Maps an object to a value chosen by the kind fixed at construction. Most kinds cast the object
 * to an activity or screen and unwrap one of its view fields through s70.m.getValue(). The others
 * are small list, Optional or box helpers, or return null. In this package, kinds 0–2 feed
 * PaymentPresenter.createBinder, kind 3 is the length check in PaymentStepHandler, and kind 4 maps
 * validation results.
 */
package app.payment.screens;

import app.model.ValueBox;

import app.money.ItemHolder;

import app.rx.SharedInstance;

import app.views.BaseModalActivity;

import com.lanviren.taxi.android.presentation.view.ChatActivity;
import com.lanviren.taxi.android.presentation.view.CreditCardsActivity;
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;
import com.lanviren.taxi.driver.view.DriverPaymentChangeActivity;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import payment.form.PaymentFormScreen;

import s70.m;

public final class ProjectionFunction implements Function {
    public final int kind;

    public ProjectionFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                // Kinds 0–2 read ChatActivity's message input, send button and message list
                // respectively.
                return ((m) ((ChatActivity) obj).messageInput).getValue();
            case 1:
                return ((m) ((ChatActivity) obj).sendButton).getValue();
            case 2:
                return ((m) ((ChatActivity) obj).messageList).getValue();
            case 3:
                String str = (String) obj;
                // Uses a strict comparison, so 300 characters give FALSE and 301 give TRUE.
                // PaymentStepHandler reaches this through Optional.map, so str is never null
                // there.
                return Boolean.valueOf(str.length() > 300);
            case 4:
                SharedInstance shareVO = (SharedInstance) obj;
                // The SharedInstance cast still runs, but the result is always null.
                return null;
            case 5:
                return ((BaseModalActivity) obj).getExitState();
            case 6:
                // Kinds 6–14 read SignInStatusActivity's views, one field per kind in declaration
                // order.
                return ((m) ((SignInStatusActivity) obj).titleView).getValue();
            case 7:
                return ((m) ((SignInStatusActivity) obj).subtitleView).getValue();
            case 8:
                return ((m) ((SignInStatusActivity) obj).descriptionView).getValue();
            case 9:
                return ((m) ((SignInStatusActivity) obj).statusImage).getValue();
            case 10:
                return ((m) ((SignInStatusActivity) obj).challengeView).getValue();
            case 11:
                return ((m) ((SignInStatusActivity) obj).actionView).getValue();
            case 12:
                return ((m) ((SignInStatusActivity) obj).footerView).getValue();
            case 13:
                return ((m) ((SignInStatusActivity) obj).primaryButton).getValue();
            case 14:
                return ((m) ((SignInStatusActivity) obj).secondaryButton).getValue();
            case 15:
                List list = (List) obj;
                // Returns the first element, or null for a null or empty list. For example, [a, b]
                // gives a and [] gives null.
                return list != null && !list.isEmpty() ? list.get(0) : null;
            case 16:
                // Kinds 16–19 read DriverPaymentChangeActivity's views.
                return ((m) ((DriverPaymentChangeActivity) obj).titleView).getValue();
            case 17:
                return ((m) ((DriverPaymentChangeActivity) obj).amountView).getValue();
            case 18:
                return ((m) ((DriverPaymentChangeActivity) obj).paymentTypeView).getValue();
            case 19:
                return ((m) ((DriverPaymentChangeActivity) obj).confirmButton).getValue();
            case 20:
                // Optional.get throws NoSuchElementException on an empty Optional, so callers must
                // pass present values.
                return ((Optional) obj).get();
            case 21:
                return ((ValueBox) obj).value;
            case 22:
                return ((List) obj).stream();
            case 23:
                // Returns a read-only view; later changes to the backing list still show through
                // it.
                return Collections.unmodifiableList((List) obj);
            case 24:
                // Kinds 24–26 read CreditCardsActivity's views.
                return ((m) ((CreditCardsActivity) obj).titleView).getValue();
            case 25:
                return ((m) ((CreditCardsActivity) obj).cardList).getValue();
            case 26:
                return ((m) ((CreditCardsActivity) obj).addCardView).getValue();
            case 27:
                return ((PaymentFormScreen) obj).getValue();
            case 28:
                PaymentFormScreen screen = (PaymentFormScreen) obj;
                // The cast still runs, but the result is always null.
                return null;
            default:
                // Every kind above 28, and every negative kind, unwraps an ItemHolder whose item
                // must be a PaymentFormScreen.
                return ((PaymentFormScreen) ((ItemHolder) obj).item).getValue();
        }
    }
}
