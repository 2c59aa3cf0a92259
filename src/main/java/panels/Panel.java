package panels;

import toggles.ToggleState;

/**
 * Something that runs while it is enabled; toggle holds the flag and fires when it changes.
 */
public abstract class Panel {
    public final ToggleState toggle;

    protected Panel(ToggleState toggle) {
        this.toggle = toggle;
    }
}
