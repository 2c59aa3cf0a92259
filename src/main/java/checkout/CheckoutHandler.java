package checkout;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import wallet.WalletConfig;

/**
 * Handles a wallet checkout with its configuration: whether it runs against the test environment,
 * where the publishable key comes from (read when needed), and the product usage tags sent with
 * each request.
 */
public final class CheckoutHandler {
    public final WalletConfig config;
    public final boolean testEnvironment;
    public final Function0<?> publishableKeyProvider;
    public final Set<?> productUsage;

    /** publishableKeyProvider must be a Function0; it is taken as Object so Kotlin callers can pass their own Function0 casts. */
    public CheckoutHandler(WalletConfig config, boolean testEnvironment, Object publishableKeyProvider, Set<?> productUsage) {
        this.config = config;
        this.testEnvironment = testEnvironment;
        this.publishableKeyProvider = (Function0<?>) publishableKeyProvider;
        this.productUsage = productUsage;
    }
}
