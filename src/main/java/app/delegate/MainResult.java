package app.delegate;

/**
 * An action run when a route stage ends, under the name the route screen gives it.
 */
public interface MainResult extends p60.a_2 {
}
