/*
 * Publishes the current payment details as an Optional. PaymentEmitter mode 0 pushes each value
 * from the stream holder into subject as Optional.of, and mode 1 pushes Optional.empty on every
 * reset signal.
 */
package app.payment4;

import app.deps.StreamHolder;
import app.session.ResetSignal;

public final class ListBinding {
    public final m70.b_2 subject = m70.b_2.E();

    public ListBinding(StreamHolder streamHolder, ResetSignal resetSignal) {
        n60.b_2 disposables = new n60.b_2(0);
        m60.m stream = streamHolder.stream;
        PaymentEmitter paymentEmitter = new PaymentEmitter(this, 0);
        p60.f_2 onError = r60.f_2.f;
        stream.getClass();
        u60.i_2 observer = new u60.i_2(paymentEmitter, onError);
        stream.d(observer);
        m60.m resets = resetSignal.observe();
        PaymentEmitter resetEmitter = new PaymentEmitter(this, 1);
        resets.getClass();
        u60.i_2 resetObserver = new u60.i_2(resetEmitter, onError);
        resets.d(resetObserver);
        disposables.d(observer, resetObserver);
    }
}
