package di;

import app.providers.Provider2;
import injection.AppGraph;
import usecases.PaymentStatusUseCase;

/**
 * The graph payment screens are built from: the app graph and the providers of the payment data.
 * The app fills the fields when it builds its graph.
 */
public final class ScreenGraph {
    public AppGraph appGraph;
    public Provider2 dataRepositoryProvider;
    public Provider2 paymentStatusUseCaseProvider;

    /** Gives the clock the code screens count the wait for a new code against. */
    public Provider2 resendTimerProvider;

    public app.money.ServerClock resendTimer() {
        return (app.money.ServerClock) resendTimerProvider.get();
    }

    public PaymentStatusUseCase paymentStatusUseCase() {
        return (PaymentStatusUseCase) paymentStatusUseCaseProvider.get();
    }
}
