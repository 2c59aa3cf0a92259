/*
 * Holds up to five untyped values and builds a result from them only when get is called. Kind 0
 * starts a payment on the PaymentFlow in first; every other kind builds a ProfileMergePresenter,
 * taking its AppComponent from the first field of the MultiHolder in first.
 */
package app.dispatch6;

import animation.EnterAnimation;
import app.chat.ProfileMergePresenter;
import app.di.AppComponent;
import app.holder.MultiHolder;
import java.io.Serializable;
import java.util.function.Supplier;
import verification.DeliveryInfo;
import app.verification.VerificationResult;
import app.model.Destination;
import model.PaymentMethod;
import payment.CardOrderItem;

public final class DeferredSupplier implements Supplier {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Serializable fourth;
    public final String label;

    /**
     * Arguments are stored without checks, so values that do not match the kind fail with
     * ClassCastException only when get runs.
     */
    public DeferredSupplier(Object obj, Object obj2, Object obj3, Serializable serializable, String str, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = serializable;
        this.label = str;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ((PaymentFlow) this.first).startPayment((Destination) this.second, (CardOrderItem) this.third, (PaymentMethod) this.fourth, this.label);
            default:
                MultiHolder multiHolder = (MultiHolder) this.first;
                // The presenter receives fourth as its EnterAnimation and label as its string
                // argument.
                return new ProfileMergePresenter((DeliveryInfo) this.second, (VerificationResult) this.third, this.label, (EnterAnimation) this.fourth, (AppComponent) multiHolder.first);
        }
    }
}
