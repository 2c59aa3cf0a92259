package dispatch;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import remote.PaymentGateway;
import subjects.EventStream;

/**
 * Hands the server's responses to the parts of the app that cache them. It only passes on the
 * response types registered with it; the responses themselves arrive on its component's stream.
 */
public final class Dispatcher extends PaymentGateway {
    /** The component whose stream carries every response the app receives. */
    public static final class Component {
        public final EventStream responses;

        public Component(EventStream responses) {
            this.responses = responses;
        }
    }

    /** Holds the component the dispatcher reads from. */
    public static final class Holder {
        public final Component component;

        public Holder(Component component) {
            this.component = component;
        }
    }

    public final Holder holder;
    public final Set<Class<?>> responseTypes = new CopyOnWriteArraySet<>();

    public Dispatcher(Holder holder) {
        this(holder, null);
    }

    /** A dispatcher that also submits payment requests through client. */
    public Dispatcher(Holder holder, Client client) {
        super(client);
        this.holder = holder;
    }

    /** Whether a response is of a type registered with this dispatcher. */
    public boolean accepts(Object response) {
        if (response == null) {
            return false;
        }
        for (Class<?> type : responseTypes) {
            if (type.isInstance(response)) {
                return true;
            }
        }
        return false;
    }
}
