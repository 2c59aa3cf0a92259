package zx;

import model.Update;
import updates.UpdateSender;

/**
 * For repeatWhen: kind 0 gets the completions of the sends of an update and returns, from the
 * sender, when to send it again.
 */
public final class h_2 implements p60.h_2<Object, Object> {
    public final Object first;
    public final Object second;
    public final int kind;

    public h_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object apply(Object completions) {
        switch (kind) {
            case 0:
                return ((UpdateSender) first).resends(m60.m.from((m60.n_2) completions), (Update) second);
            default:
                throw new IllegalStateException("Unknown mapper kind " + kind);
        }
    }
}
