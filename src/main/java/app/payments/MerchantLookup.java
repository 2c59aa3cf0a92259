package app.payments;

import java.util.Collection;
import java.util.Objects;

import app.billing.Merchant;
import app.model.MerchantId;

/**
 * Finds merchants by id.
 */
public final class MerchantLookup {

    private MerchantLookup() {
    }

    /** The first merchant whose id equals merchantId (two null ids match), or empty. */
    public static m60.h_2 findMerchant(MerchantId merchantId, Collection merchants) {
        for (Object item : merchants) {
            Merchant merchant = (Merchant) item;
            if (Objects.equals(merchantId, merchant.id)) {
                return m60.h_2.j(merchant);
            }
        }
        return app.payment3.q_2.d(x60.m.a);
    }
}
