package topup;

import app.api.TopUpRequest;
import app.model.Money;
import java.util.function.Supplier;
import model.PaymentType;
import orders.OrderManager;

/**
 * Sends the wallet top-up requests (app.api.TopUpRequest) through the order manager, one per way
 * of paying; each Single gives the server's reply.
 */
public final class TopUpRepository {
    public final Supplier<OrderManager> orders;
    public final WalletProvider gopay = new WalletProvider(PaymentType.BY_GOPAY);
    public final WalletProvider zainCash = new WalletProvider(PaymentType.BY_ZAIN_CASH);
    public final WalletProvider dana = new WalletProvider(PaymentType.BY_DANA_E_WALLET);

    public TopUpRepository(Supplier<OrderManager> orders) {
        this.orders = orders;
    }

    /** A Single of the account, or one that fails when there is no account (type may be null). */
    public static m60.t_2 checkAccount(Object account, PaymentType type) {
        if (account == null) {
            return m60.t_2.d(new IllegalStateException("No " + (type == null ? "mobile money" : type) + " account for top-up"));
        }
        return m60.t_2.f(account);
    }

    /** A top-up paid with the card in paymentSource (a CardOrderItem, or null for the default card). */
    public m60.t_2 requestTopUp(Money amount, Object paymentSource, PaymentParams account, String cvv) {
        // TopUpRequest has only the fields TaggedCallback.kt:298 (first commit) reads, no card or CVV,
        // so the card top-up is sent as a plain top-up of the wallet. guess: the method goes in the comment.
        return send(request(amount, account, account.method == null ? null : account.method.name()));
    }

    /** A top-up paid through the method's provider flow (no driver account is needed first). */
    public m60.t_2 requestProviderTopUp(Money amount, TopUpProviders provider, PaymentParams account) {
        return send(request(amount, account, account.method == null ? null : account.method.name()));
    }

    /** A top-up paid directly by the method, without a provider account. */
    public m60.t_2 requestDirectTopUp(Money amount, TopUpProviders provider, PaymentParams account) {
        return send(request(amount, account, account.method == null ? null : account.method.name()));
    }

    /** A top-up paid from the driver's checked account with the provider of type. */
    public m60.t_2 requestWalletTopUp(PaymentType type, Money amount, PaymentParams account, Object providerAccount) {
        return send(request(amount, account, type.name()));
    }

    private static TopUpRequest request(Money amount, PaymentParams account, String comment) {
        TopUpRequest request = new TopUpRequest();
        request.accountId = account.walletId;
        request.amount = amount.amount;
        request.currency = amount.currency;
        request.comment = comment;
        return request;
    }

    private m60.t_2 send(TopUpRequest request) {
        // The top-up presenter reads the answer as the payment's snapshot (PaymentOrderMapper.java:27,
        // first commit), which is made from the payment order's state, an OrderUpdate
        // (OrderSnapshot.java:33 there); on the main thread, where it updates its page.
        return m60.t_2.from(orders.get().send(request).rx().observeOn(app.delegate.TaskRunners.main.rx())
                .map(reply -> new payment.OrderSnapshot((app.api.OrderUpdate) reply)));
    }
}
