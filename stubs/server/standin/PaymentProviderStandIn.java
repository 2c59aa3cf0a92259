/*
 * Stand-in for the card payment provider the server charges a top-up through (test code, not part
 * of the app; the provider's own service can't run here). It answers "not paid" for every charge
 * unless a test's own call has set it to pay (setPaid). The server stand-in asks it for each
 * card top-up (TopUpRequest) and changes the balance only for a paid one.
 */
package standin;

public final class PaymentProviderStandIn {
    private boolean paid;

    /** Whether the next charges are paid; only a test's own call sets it. */
    public synchronized void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** Charges amount (minor units); true when it was paid. */
    public synchronized boolean charge(long amount) {
        return paid;
    }
}
