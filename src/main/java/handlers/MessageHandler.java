package handlers;

import java.util.function.Function;

import app.logging.TaggedWrapper;

import subjects.EventBuffer;
import subjects.EventSubject;

/**
 * The message router's handler of one message id for a TaggedWrapper: each message that arrives
 * is passed on to the wrapper's stream. Kind 26 feeds the replaying buffer the wrapper keeps in
 * primary (message 1210); kind 1 feeds the subject it keeps in secondary (message 2557). Gives
 * true: the message was taken.
 */
public final class MessageHandler implements Function<Object, Object> {

    public final TaggedWrapper wrapper;
    public final int kind;

    public MessageHandler(TaggedWrapper wrapper, int kind) {
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public Object apply(Object message) {
        if (kind == 26) {
            ((EventBuffer) wrapper.primary).onNext(message);
        } else {
            ((EventSubject) wrapper.secondary).onNext(message);
        }
        return Boolean.TRUE;
    }
}
