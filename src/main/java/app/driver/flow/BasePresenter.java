/*
 * Base presenter that builds a trip stream, a state stream and a message stream, each with its own
 * BindingFactory. All three share one PendingQueue, which release empties.
 */
package app.driver.flow;

import bindings.MessageStream;
import bindings.StateStream;

import factories.BindingFactory;

import screen.ActionListener;

import ui.AttachHost;
import ui.PendingQueue;
import ui.Presenter;
import ui.TripStream;

public abstract class BasePresenter extends Presenter {
    /**
     * Shared by the three streams below; the field initializer creates it before the constructor
     * body passes it on.
     */
    public final PendingQueue pending = new PendingQueue(0);
    public final TripStream tripStream;
    public final StateStream stateStream;
    public final MessageStream messageStream;

    public BasePresenter(AttachHost controller) {
        super(controller);

        final BindingFactory tripFactory = new BindingFactory(5);
        this.tripStream = new TripStream(this, tripFactory, this.pending);
        final BindingFactory stateFactory = new BindingFactory(6);
        this.stateStream = new StateStream(this, stateFactory, this.pending);
        final BindingFactory messageFactory = new BindingFactory(7);
        this.messageStream = new MessageStream(this, messageFactory, this.pending);
        new SwitchSupplier(this, 0);
    }

    @Override
    public final void release(final Object o) {
        super.release((ActionListener) o);
        // Pending items are dropped only after the superclass release; an argument that is not an
        // ActionListener makes the cast throw first.
        this.pending.items.clear();
    }
}
