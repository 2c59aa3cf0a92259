package registry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import app.api.ApiMessage;

/**
 * The one handler of a message id that several consumers share: each consumer is registered with
 * the kind of message it takes (a message of that class), and a message that arrives goes to the
 * consumers of its kind. Gives whether any consumer took it.
 */
public final class ConsumerRegistry implements Function<Object, Object> {
    public final LinkedHashMap<ApiMessage, Consumer> consumers = new LinkedHashMap<>();

    public ConsumerRegistry(ApiMessage kind, Consumer consumer) {
        consumers.put(kind, consumer);
    }

    @Override
    public Object apply(Object message) {
        boolean handled = false;
        for (Map.Entry<ApiMessage, Consumer> entry : consumers.entrySet()) {
            if (message != null && entry.getKey().getClass() == message.getClass()) {
                entry.getValue().accept(message);
                handled = true;
            }
        }
        return handled;
    }
}
