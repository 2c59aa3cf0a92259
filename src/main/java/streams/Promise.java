package streams;

/**
 * A single result to come (a Single, m60.t_2) under the name some callers give it.
 */
public interface Promise {

    observers.CallbackObserver subscribe(p60.f_2 onSuccess, p60.f_2 onError);
}
