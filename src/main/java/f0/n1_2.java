package f0;

/**
 * A request a camera output handler receives: it carries the value the handler is asked to
 * process.
 */
public final class n1_2 {
    public final Object value;

    public n1_2(Object value) {
        this.value = value;
    }
}
