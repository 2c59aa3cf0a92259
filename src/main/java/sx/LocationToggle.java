package sx;

import java.util.function.Consumer;

/**
 * The main screen's location switch: its checked state, and the listener told when it changes.
 * While silent is set (the presenter itself sets the state), the listener is not told.
 */
public class LocationToggle {
    public boolean silent;
    public boolean checked;
    public Consumer<Boolean> onChanged;

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (!silent && onChanged != null) {
            onChanged.accept(checked);
        }
    }
}
