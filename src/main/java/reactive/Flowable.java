package reactive;

/** A stream whose subscribers ask for items (a Flowable, m60.f_2) under the name some callers give it. */
public interface Flowable extends org.reactivestreams.Publisher<Object> {
}
