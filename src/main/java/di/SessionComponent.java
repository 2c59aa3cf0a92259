package di;

import app.dispatch6.PaymentFlow;
import app.money.ServerClock;
import app.providers.Provider2;

/**
 * The part of the graph that lives as long as the driver's session: the server clock offers are
 * timed against, the providers of the session's data and challenge progress, and its payment
 * flow. The app fills the fields when it builds its graph; each accessor asks its provider.
 */
public final class SessionComponent {
    public ServerClock clock;
    public Provider2 dataProvider;
    public Provider2 challengeProvider;
    public Provider2 paymentFlowProvider;

    public PaymentFlow paymentFlow() {
        return (PaymentFlow) paymentFlowProvider.get();
    }
}
