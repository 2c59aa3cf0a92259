package app.base;

import app.action.CompletedAction;
import app.async.AsyncAction;
import app.async.AsyncResult;
import app.format.CardFormatter;
import app.presenter.lifecycle.LifecyclePresenter;

import m60.LifecycleState;

import protocol.Message;

/**
 * The base of the session's modules that talk to the server. Each sends its requests through the
 * app's request sender (requests, set by whoever builds the module), and the replies come back on
 * the module's own scheduler (lifecycle), so its state is only touched there. messageCapacity is
 * how many server messages the module may have waiting. Stopping the module (onStop) marks it
 * stopped; subclasses add their own work to it.
 */
public abstract class RequestModule extends LifecyclePresenter {
    public final CardFormatter logger = CardFormatter.forClass(getClass());
    public final LifecycleState lifecycle;
    public final int messageCapacity;
    public orders.OrderManager requests;
    /**
     * The context and the connection listener that the connection holders made over the module
     * are given (SwitchSupplier's default kind); set by whoever builds the module.
     */
    public Object context;
    public Object listener;

    protected RequestModule(LifecycleState lifecycle, int messageCapacity) {
        this.lifecycle = lifecycle;
        this.messageCapacity = messageCapacity;
    }

    /** Sends request now; the Maybe gives the server's reply, or ends empty when none comes in time. */
    public final AsyncResult request(Message request) {
        return requests.requestMaybe(request).observeOn((m60.s_2) lifecycle);
    }

    /** Sends request now; completes once the server has answered it. */
    public final AsyncAction execute(Message request) {
        return requests.send(request).ignoreElement().observeOn((m60.s_2) lifecycle);
    }

    public AsyncAction onStop() {
        stop();
        return CompletedAction.INSTANCE;
    }
}
