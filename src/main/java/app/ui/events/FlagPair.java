/*
 * An immutable pair of flags, enabled and visible, fixed at construction.
 */
package app.ui.events;

public final class FlagPair {
    public final boolean enabled;
    public final boolean visible;

    public FlagPair(boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }
}
