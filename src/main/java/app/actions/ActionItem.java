package app.actions;

/**
 * An item an action dialog shows; the dialog's show and dismiss listeners report its visibility
 * to the host's visibilityCallback and its dismissal to the host's dismissCallback.
 */
public interface ActionItem {
}
