package app.lifecycle;

/**
 * Knows the screen that was started last; a screen registers when it starts and unregisters when
 * it is destroyed.
 */
public final class ScreenRegistry {

    public Object current;

    public void register(Object screen) {
        current = screen;
    }

    public void unregister() {
        current = null;
    }
}
