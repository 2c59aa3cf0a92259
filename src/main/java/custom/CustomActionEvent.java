package custom;

/**
 * A CustomAction and its data (may be null), as the user-info presenter sends it to its view.
 */
public final class CustomActionEvent {
    public final CustomAction action;
    public final Object data;

    public CustomActionEvent(CustomAction action, Object data) {
        this.action = action;
        this.data = data;
    }
}
