/*
 * Forwards each accepted value to the target's onNext after casting it by kind: 0 expects a
 * PhoneCode, 1 a SessionState, 2 a Boolean and any other kind a Snapshot.
 */
package app.chat;

import app.model.Snapshot;
import app.session.SessionState;

import country.PhoneCode;

import java.util.function.Consumer;

public final class ObserverConsumer implements Consumer {
    public final int kind;
    public final m70.o_2 target;

    public ObserverConsumer(m70.h_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        m60.o_2 sink;
        Object data;
        // The casts only check the type: a value of the wrong type for the kind throws
        // ClassCastException before anything reaches the sink, while null passes every cast.
        switch (kind) {
            case 0: {
                sink = this.target;
                data = (PhoneCode) value;
                break;
            }
            case 1: {
                sink = this.target;
                data = (SessionState) value;
                break;
            }
            case 2: {
                sink = this.target;
                data = (Boolean) value;
                break;
            }
            default: {
                sink = this.target;
                data = (Snapshot) value;
                break;
            }
        }
        sink.onNext(data);
    }
}
