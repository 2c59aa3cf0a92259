package wallet;

/** The Google Pay launcher settings a wallet checkout runs with. */
public final class WalletConfig {
}
