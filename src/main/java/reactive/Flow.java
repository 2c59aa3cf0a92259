package reactive;

/**
 * A stream of items (an Observable, m60.m, or a Flowable, m60.f_2) under the name some callers give
 * it.
 */
public interface Flow {

    void subscribe(m60.o_2<? super Object> observer);
}
