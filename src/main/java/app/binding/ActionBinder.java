package app.binding;

import app.holder.MultiHolder;
import app.stream.ActionStream;
import java.util.function.BiFunction;

/**
 * Collects a presenter's action sources, as MultiHolder does, for a presenter whose bind returns
 * an ActionStream: each source's signal is sent as its action, made with the event factory.
 */
public final class ActionBinder extends MultiHolder {

    public ActionBinder(Object owner, BiFunction eventFactory) {
        super(owner, eventFactory);
    }

    /** Each signal of the source sends the action, with no payload. */
    public void subscribeWithEnum(Object source, Enum action) {
        subscribeOnScheduler(source, action);
    }

    @Override
    public ActionStream asFlowable() {
        return new ActionStream(build());
    }
}
