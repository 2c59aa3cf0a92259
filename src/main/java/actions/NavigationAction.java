package actions;

/**
 * A hand-over to a payment provider's own page (an e-wallet). token identifies the payment the
 * provider is asked to confirm.
 */
public final class NavigationAction {
    public final String token;

    public NavigationAction(String token) {
        this.token = token;
    }
}
