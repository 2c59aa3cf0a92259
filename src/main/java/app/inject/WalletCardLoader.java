package app.inject;

/**
 * Loads the cards an account can pay with from a wallet (Google Pay or, with nativePay, the
 * platform wallet).
 */
public interface WalletCardLoader {

    m60.t_2 load(Object accountId, boolean nativePay);
}
