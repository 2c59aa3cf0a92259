package app.di;

import app.api.ApiMessage;
import app.api.ApiRequest;

import orders.OrderManager;

import registry.ConsumerRegistry;

import app.camera3.StringFormatter;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Maps each message id to one handler function. Registering the same id twice throws.
 */
public final class MessageRouter {
    public final HashMap handlers = new HashMap();
    public final OrderManager messageSink;
    /** The preorder settings sent through messageSink. */
    public final app.order.SettingsApi api;
    /**
     * The session the routed messages belong to: its current order and the holder of its active
     * route (a subject the route is published to once).
     */
    public final app.session.SessionState session =
            new app.session.SessionState(new com.google.firebase.messaging.p_2(m70.b_2.E(), null, null, null));

    public MessageRouter(OrderManager ownOrderManager) {
        this.messageSink = ownOrderManager;
        this.api = new app.order.SettingsApi(ownOrderManager);
    }

    public final void registerConsumer(ApiMessage apiMessage, Consumer consumer) {
        // All consumers for message id 200 share a single registry handler.
        Function function = (Function) this.handlers.get(200);
        if (function == null) {
            // The first consumer creates the shared registry, claiming id 200 through register.
            register(200, new ConsumerRegistry(apiMessage, consumer));
            return;
        }
        // Another kind of handler already at id 200 makes this throw rather than replace it.
        if (!(function instanceof ConsumerRegistry)) {
            throw new RuntimeException(StringFormatter.concat("Wrong registered handler ", String.valueOf(function), " for ", ApiRequest.class.getName()));
        }
        ((ConsumerRegistry) function).consumers.put(apiMessage, consumer);
    }

    public final void register(int messageId, Function function) {
        // HashMap.put stores the new function before returning the old one, so on a duplicate id
        // the new handler is already in place when this throws.
        if (this.handlers.put(messageId, function) != null) {
            throw new RuntimeException("Tried to register more than one message handler with same message id");
        }
    }
}
