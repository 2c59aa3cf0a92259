package tn;

/**
 * A section of a remote config: m reads a value by key (fallback when it is missing), l a nested
 * section by key (null when there is none).
 */
public interface c_2 {
    Object m(String key, Object fallback);

    c_2 l(String key);
}
