/*
 * Consumer that feeds ListBinding's subject. Mode 0 wraps a received PaymentDetails in
 * Optional.of; any other mode ignores its input and sends Optional.empty.
 */
package app.payment4;

import app.api.PaymentDetails;
import app.rx.SharedInstance;

import java.util.Optional;

public final class PaymentEmitter implements p60.f_2 {
    public final ListBinding binding;
    public final int mode;

    public PaymentEmitter(ListBinding listBinding, int mode) {
        this.mode = mode;
        this.binding = listBinding;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                // A null value throws NullPointerException from Optional.of.
                this.binding.subject.onNext(Optional.of((PaymentDetails) obj));
                return;
            default:
                SharedInstance sharedInstance = (SharedInstance) obj;
                this.binding.subject.onNext(Optional.empty());
                return;
        }
    }
}
