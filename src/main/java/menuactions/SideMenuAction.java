package menuactions;

/** An action of the side menu's view: a SideMenuActionType and its payload. */
public final class SideMenuAction extends actions.TypedAction {

    public SideMenuAction(SideMenuActionType type, Object payload) {
        super(type, payload);
    }
}
