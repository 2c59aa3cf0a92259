package m70;

/**
 * A Subject: an Observable (m) that is also an observer (m60.o_2); what it receives through
 * onNext, onError and onComplete it passes on to its own subscribers. It answers to every name
 * the callers give the sending side of a subject.
 */
public abstract class o_2<T> extends m60.m implements m60.o_2<T>, subjects.EventStream<T>,
        app.rx.Subject<T>, app.rx.EventChannel<T>, app.rx.StateChannel<T>, app.rx.CompletionListener,
        reactive.EventSink<T>, rxsubjects.RxSubject<T>, streams.Receiver<T>,
        app.reactive.subjects.StreamSubject, reactive.subjects.Scheduler {

    /** This subject seen from the receiving side, as a stream of what is sent to it. */
    public final m60.m asStream() {
        return this;
    }
}
