/*
 * Adapts one Consumer to both the ResultCallback and SelectionListener callbacks, casting each
 * incoming object to the type that kind selects before passing it on.
 */
package app.driver.ui;

import java.util.List;
import java.util.function.Consumer;

public final class ConsumerAdapter implements callbacks.ResultCallback, spinner.SelectionListener {

    public final int kind;

    public final Consumer consumer;

    public ConsumerAdapter(Consumer consumer, int i) {
        this.kind = i;
        this.consumer = consumer;
    }

    @Override
    public void accept(Object obj) {
        // Kind 1 expects a List and kind 2 a Payload, and any other kind a Message; an object of
        // the wrong type throws ClassCastException at the cast.
        switch (this.kind) {
            case 1:
                this.consumer.accept((List) obj);
                break;
            case 2:
                this.consumer.accept((payloads.Payload) obj);
                break;
            default:
                this.consumer.accept((messages.Message) obj);
                break;
        }
    }
}
