package app.api;

/** An action the server offers on the driver's account (the wallet menu shows a payout for it). */
public final class AccountAction {
    public AccountActionType type;
}
