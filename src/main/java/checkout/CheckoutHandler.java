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

    public CheckoutHandler(WalletConfig config, boolean testEnvironment, Function0<?> publishableKeyProvider, Set<?> productUsage) {
        this.config = config;
        this.testEnvironment = testEnvironment;
        this.publishableKeyProvider = publishableKeyProvider;
        this.productUsage = productUsage;
    }
}
