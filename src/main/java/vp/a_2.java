package vp;

import java.util.concurrent.Callable;
import model.Update;
import updates.UpdateSender;

/** A call made when a source is subscribed; kind picks it: 8 sends the update (second) through the sender (first). */
public final class a_2 implements Callable<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public a_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 8:
                return ((UpdateSender) first).send((Update) second);
            default:
                throw new IllegalStateException("Unknown call kind " + kind);
        }
    }
}
