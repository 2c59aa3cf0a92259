package d00;

import com.google.firebase.messaging.p_2;

import m70.Holder;

/**
 * Publishes each message it receives into the messaging state's message holder, so observers of
 * the holder see the newest one.
 */
public final class Emitter implements p60.f_2<Object> {
    public final p_2 messaging;

    public Emitter(p_2 messaging) {
        this.messaging = messaging;
    }

    @Override
    public void accept(Object message) {
        ((Holder) messaging.a).onNext(message);
    }
}
