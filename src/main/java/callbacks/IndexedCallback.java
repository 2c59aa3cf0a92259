package callbacks;

/**
 * A callback whose kind picks what it does with the value it gets. Kind 19 takes the drive-me-home
 * page's presenter (the page's button, ActionInvoker 14) and asks it to turn drive-me-home on or off.
 */
public final class IndexedCallback implements p60.f_2<Object> {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 19) {
            ((app.order3.ChannelSettingsPresenter) value).handleAction(new app.ui.actions.NoteEvent(app.ui.actions.DriveHomeAction.TOGGLE, null));
            return;
        }
        throw new IllegalStateException("Unknown callback kind " + kind);
    }
}
