/*
 * Loads the wallet cards for an account through the provider's WalletCardLoader, passing true as
 * the loader's flag only when the stored method is BY_NATIVE_APPLE_PAY. kind only picks the e.o_2
 * step that follows the load: 27 for kind 0 and 28 for any other kind.
 */
package app.dispatch6;

import model.PaymentMethodType;
import app.dto.AccountId;
import app.inject.WalletCardLoader;
import app.sdk.core.DelegatingAdapter;

public final class ApplePayHandler implements p60.h_2 {
    private final PaymentMethodType method;
    private final DelegatingAdapter provider;
    private final int kind;

    public ApplePayHandler(DelegatingAdapter provider, PaymentMethodType method, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.method = method;
    }

    @Override
    public final Object apply_2(final Object value) {
        final AccountId accountId = (AccountId) value;
        switch (this.kind) {
            default: {
                return ((WalletCardLoader) this.provider.target).load(accountId, this.method == PaymentMethodType.BY_NATIVE_APPLE_PAY).h(new e.o_2(28));
            }
            case 0: {
                return ((WalletCardLoader) this.provider.target).load(accountId, this.method == PaymentMethodType.BY_NATIVE_APPLE_PAY).h(new e.o_2(27));
            }
        }
    }
}
