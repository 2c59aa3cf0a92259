/*
 * Screens payment-method entries against one stored request and maps each entry by its type. test
 * decides from the stored request alone, not from its argument. It accepts only when the request's
 * type is in the repository's allowedTypes and is neither Apple Pay type. apply_2 combines a
 * native Apple Pay entry with the wallet cards loaded for the request's account, and passes every
 * non-Apple-Pay entry itself to m60.h_2.j.
 */
package app.dispatch6;

import app.api.PaymentMethodEntry;
import model.PaymentMethodType;
import app.inject.WalletCardLoader;
import app.booking.Validator;

import java.util.Set;

public final class ApplePayFilter implements p60.i_2, p60.h_2 {

    private final Validator repository;
    private final PaymentMethodEntry request;

    public ApplePayFilter(final Validator repository, final PaymentMethodEntry request) {
        super();
        this.repository = repository;
        this.request = request;
    }

    @Override
    public Object apply_2(final Object value) {
        final PaymentMethodEntry entry = (PaymentMethodEntry) value;
        final PaymentMethodType paymentMethod = entry.type;
        final PaymentMethodEntry request = this.request;
        if (paymentMethod == PaymentMethodType.BY_NATIVE_APPLE_PAY) {
            final Validator repository = this.repository;
            // The loader gets true as its second argument, the same flag ApplePayHandler passes
            // when its method is BY_NATIVE_APPLE_PAY.
            final m60.t_2 cards = ((WalletCardLoader) repository.walletCardLoader).load(request.accountId, true);
            final com.google.firebase.messaging.a0_2 merge = new com.google.firebase.messaging.a0_2(repository, request, entry);
            return app.payment3.q_2.d(new a70.s_2(cards, merge, 0));
        }
        if (paymentMethod == PaymentMethodType.BY_STRIPE_APPLE_PAY) {
            // this path always fails
            final String token = request.token;
            throw null;
        }
        return m60.h_2.j(entry);
    }

    @Override
    public boolean test(final Object value) {
        final Set allowedTypes = (Set) this.repository.allowedTypes;
        final PaymentMethodEntry request = this.request;
        if (allowedTypes.contains(request.type)) {
            final PaymentMethodType paymentMethodEntity = request.type;
            // Example: an allowed BY_MTN request returns true, while an allowed
            // BY_NATIVE_APPLE_PAY request, or any type missing from allowedTypes, returns false.
            if (paymentMethodEntity != PaymentMethodType.BY_STRIPE_APPLE_PAY && paymentMethodEntity != PaymentMethodType.BY_NATIVE_APPLE_PAY) return true;
        }
        return false;
    }
}
