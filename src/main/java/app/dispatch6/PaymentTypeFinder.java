/*
 * Finds the first payment-type entry whose code equals the stored PaymentTypeCode and returns it
 * in an Optional, or Optional.empty() when none matches. Kind 0 searches a TopUpMethods response
 * after mapping its entries to PaymentTypeEntry objects. Any other kind searches a
 * PaymentTypeList's paymentTypes directly.
 */
package app.dispatch6;

import app.dto.PaymentTypeCode;
import app.dto.PaymentTypeEntry;
import app.driver.factory.DriverScreenModelGetter;
import app.money.StringTrimmer;
import app.topup.PaymentTypeList;
import app.topup.TopUpMethods;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public final class PaymentTypeFinder implements Function {

    private final PaymentTypeCode type;
    private final int kind;

    public PaymentTypeFinder(final PaymentTypeCode type, final int kind) {
        super();
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            default: {
                return from((PaymentTypeList) o);
            }
            case 0: {
                return firstNotNull((TopUpMethods) o);
            }
        }
    }

    private Object from(final PaymentTypeList responseBody) {
        final List<PaymentTypeEntry> paymentTypes = (List<PaymentTypeEntry>) responseBody.paymentTypes;
        for (final PaymentTypeEntry paymentType : paymentTypes) {
            // Codes are compared with ==, and the loop returns on the first hit, so with
            // duplicates the earliest entry in list order wins. An empty list gives
            // Optional.empty().
            if (paymentType.code == this.type) {
                return Optional.of(paymentType);
            }
        }
        return Optional.empty();
    }

    private Object firstNotNull(final TopUpMethods response) {
        // StringTrimmer.mapAll with DriverScreenModelGetter(10) yields the PaymentTypeEntry list
        // that the same search as in from then walks.
        final ArrayList<PaymentTypeEntry> paymentTypes = (ArrayList<PaymentTypeEntry>) StringTrimmer.mapAll(response.entries, new DriverScreenModelGetter(10));
        for (final PaymentTypeEntry paymentType : paymentTypes) {
            if (paymentType.code == this.type) {
                return Optional.of(paymentType);
            }
        }
        return Optional.empty();
    }
}
