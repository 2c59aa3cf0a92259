package app.dispatch6;

/**
 * Holds the handler that gives access to the app's stored settings.
 */
public final class HandlerHolder {
    public final Object handler;

    public HandlerHolder(Object handler) {
        this.handler = handler;
    }
}
