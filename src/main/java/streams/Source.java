package streams;

/**
 * A source of items (an Observable, m60.m) under the name some callers give it.
 */
public interface Source {
}
