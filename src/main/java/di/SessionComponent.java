package di;

import app.dispatch6.PaymentFlow;
import app.money.ServerClock;
import app.providers.Provider2;
import payments.PaymentNavigator;
import sdk.SdkComponent;
import usecases.ChallengeStateFactory;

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
    /** The payment SDK's parts (phone numbers and input) the account screens use. */
    public SdkComponent sdk;
    public Provider2 accountServiceProvider;
    public final PaymentComponent paymentComponent = new PaymentComponent();
    /** What lives as long as the signed-in driver (the profile and its forms' authorization). */
    public app.scope.UserScope scope;

    /** The part of the session that opens the payment screens. */
    public static final class PaymentComponent {
        public Provider2 paymentNavigatorProvider;

        public PaymentNavigator paymentNavigator() {
            return (PaymentNavigator) paymentNavigatorProvider.get();
        }
    }

    public PaymentFlow paymentFlow() {
        return (PaymentFlow) paymentFlowProvider.get();
    }

    /** Builds the session's payment flow before a screen asks for its parts. */
    public void prepare() {
        // AccountEditViewModel.java:135 (first commit) calls it before reading the payment component.
        // guess: it builds the payment flow.
        paymentFlow();
    }

    /** The session's payment accounts. */
    public ChallengeStateFactory accountService() {
        return (ChallengeStateFactory) accountServiceProvider.get();
    }
}
