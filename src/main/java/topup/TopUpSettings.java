package topup;

import model.PaymentMethod;

/**
 * How a wallet top-up is paid: the method the driver chose and where the driver's accounts with
 * the method's provider are found.
 */
public final class TopUpSettings {
    public final PaymentMethod method;
    public final TopUpProviders provider;

    public TopUpSettings(PaymentMethod method, TopUpProviders provider) {
        this.method = method;
        this.provider = provider;
    }
}
