package module;

/** Told when the app comes to the foreground (maximized) or leaves it. */
public interface AppStateListener {
    void onAppMaximizedChanged(boolean maximized);
}
