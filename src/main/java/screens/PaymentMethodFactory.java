/*
 * Builds a new PaymentCodePresenter on each get() with the stored label, request and listener.
 * Only the payment type differs: BY_FAWRY for kind 0 and BY_PIX for any other kind. Both enter
 * with TO_BOTTOM, and since every field is final, repeated calls build presenters with the same
 * arguments.
 */
package screens;

import app.factory.ScreenContext;

import app.api.PaymentMethod;
import api.ApiPaymentType;

import java.util.function.Supplier;

import app.holder.MultiHolder;

import m60.t_2;

import app.chat.PaymentCodePresenter;

import app.model.Destination;

import app.screen.ScreenPresenter;

import app.di.AppComponent;

import animation.EnterAnimation;

public final class PaymentMethodFactory implements Supplier {
    public final int kind;
    public final MultiHolder owner;
    public final String label;
    public final Destination request;
    /**
     * Passed through to the presenter unchanged; this class never calls it.
     */
    public final t_2 listener;

    public PaymentMethodFactory(ScreenContext context, String s, Destination request, t_2 listener, int i) {
        this.kind = i;
        this.owner = context;
        this.label = s;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // owner.first must be an AppComponent, or the cast throws ClassCastException.
                AppComponent appComponent = (AppComponent) owner.first;
                ApiPaymentType method = ApiPaymentType.BY_FAWRY;
                String labelValue = label;
                Destination requestValue = request;
                t_2 listenerValue = listener;
                // Arguments go in the order component, label, request, listener, payment type.
                ScreenPresenter presenter = new PaymentCodePresenter(appComponent, labelValue, requestValue, listenerValue, method);
                presenter.enterAnimation = EnterAnimation.TO_BOTTOM;
                return presenter;
            }
            // Any kind other than 0, not only 1, selects BY_PIX.
            default: {
                AppComponent appComponent = (AppComponent) owner.first;
                ApiPaymentType method = ApiPaymentType.BY_PIX;
                String labelValue = label;
                Destination requestValue = request;
                t_2 listenerValue = listener;
                ScreenPresenter presenter = new PaymentCodePresenter(appComponent, labelValue, requestValue, listenerValue, method);
                presenter.enterAnimation = EnterAnimation.TO_BOTTOM;
                return presenter;
            }
        }
    }
}
