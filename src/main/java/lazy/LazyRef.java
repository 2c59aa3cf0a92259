package lazy;

/** A reference to a value made on first use (value / getValue); made by s70.LazyHelper.lazy. */
public interface LazyRef<T> extends s70.m<T> {
}
