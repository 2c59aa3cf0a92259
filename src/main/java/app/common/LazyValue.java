package app.common;

/**
 * A value made on first use and kept; getValue makes it the first time and returns the kept one
 * after that.
 */
public interface LazyValue {
    Object getValue();
}
