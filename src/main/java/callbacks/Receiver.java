package callbacks;

/** Receives each value of a stream (accept), such as the results of a form request. */
public interface Receiver extends p60.f_2<Object> {
}
