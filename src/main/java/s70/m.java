package s70;

/** A value made on first use and kept (Kotlin's Lazy): getValue makes it the first time. */
public interface m<T> extends kotlin.Lazy<T> {
}
