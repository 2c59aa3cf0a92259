package androidx.lifecycle;

/**
 * A live value that any thread may publish.
 */
public class n0_2<T> extends MutableLiveData<T> {

    /**
     * The current value, null before the first one is set.
     */
    public T d() {
        return getValue();
    }

    /**
     * Publishes the value from any thread; observers get it on the main thread.
     */
    public void k(T value) {
        postValue(value);
    }
}
