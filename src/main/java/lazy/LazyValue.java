package lazy;

/** A value made on first use (getValue) and kept; made by s70.LazyHelper.lazy. */
public interface LazyValue extends s70.m<Object> {

    /** The value, under the name some callers use (get). */
    default Object get() {
        return getValue();
    }
}
