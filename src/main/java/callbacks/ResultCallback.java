package callbacks;

/** Gets the result of a request: a message, a list or a payload, as the request gives. */
public interface ResultCallback {

    void accept(Object result);
}
