package ui;

import deps.Dependencies;
import java.util.ArrayList;
import lifecycle.EnabledSetter;

/**
 * What the app's background parts (lifecycle.Attachable) attach to while the app runs: screen is
 * what they take the app graph from (screen.component), and the listeners added here are told
 * each time the app comes to the foreground or leaves it.
 */
public final class Host {
    public final Dependencies screen;
    public final ArrayList<EnabledSetter> foregroundListeners = new ArrayList<>();
    public boolean foreground;

    public Host(Dependencies screen) {
        this.screen = screen;
    }

    /** The listener is told at once whether the app is in the foreground, then of each change. */
    public void addForegroundListener(EnabledSetter listener) {
        foregroundListeners.add(listener);
        listener.setEnabled(foreground);
    }

    public void removeForegroundListener(EnabledSetter listener) {
        foregroundListeners.remove(listener);
    }

    /** The app came to the foreground (true) or left it (false). */
    public void setForeground(boolean foreground) {
        this.foreground = foreground;
        for (EnabledSetter listener : new ArrayList<>(foregroundListeners)) {
            listener.setEnabled(foreground);
        }
    }
}
