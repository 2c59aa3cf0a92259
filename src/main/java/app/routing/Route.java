package app.routing;

/**
 * A place a screen can send its controller to: a progress screen hands it on, and the form
 * controller goes there (onNavigate).
 */
public interface Route {
}
