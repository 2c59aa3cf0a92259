package actions;

import app.bus.Event;

/**
 * A user action of the documents and registration pages: its ActionType (first) and what it
 * carries (second), such as the status.ToggleEvent of a MODE_TOGGLE.
 */
public final class ActionEvent implements Event {
    public final ActionType first;
    public final Object second;

    public ActionEvent(ActionType first, Object second) {
        this.first = first;
        this.second = second;
    }
}
