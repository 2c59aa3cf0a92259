package callbacks;

/** Gets the value of something it waited for. */
public interface Callback {

    void accept(Object value);
}
