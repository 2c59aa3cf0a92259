package app.delegate;

/**
 * An action run when a stream ends, under the name the chat presenter gives it.
 */
public interface ErrorAction extends p60.a_2 {
}
