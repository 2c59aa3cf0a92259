package app.request;

/**
 * A key a scheme resolver reserves (a link scheme being resolved).
 */
public interface SchemeKey {
}
