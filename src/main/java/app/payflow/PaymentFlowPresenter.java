package app.payflow;

import app.presenters.EventPresenter;
import kotlin.Pair;

/**
 * Presents a payment flow to its view: what the flow shows (hide the processing dialog, success,
 * error) goes out on events, an event with details as a Pair of the two.
 */
public class PaymentFlowPresenter implements EventPresenter {

    public final m70.h_2<Object> events = new m70.h_2<>();

    @Override
    public void emit(Object event) {
        events.onNext(event);
    }

    @Override
    public void emitWithDetails(Object event, Object details) {
        events.onNext(new Pair<>(event, details));
    }
}
