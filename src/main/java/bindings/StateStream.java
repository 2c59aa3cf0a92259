package bindings;

/**
 * A state a presenter shows on its screen for a while, such as progress or a dialog: show (or
 * execute) puts up the given content, hide (or reset) takes it down. The screen's view follows
 * through listener; viewGetter picks that view from the screen.
 */
public final class StateStream implements overlays.DialogHost {
    public final Object host;
    public final Object viewGetter;
    public final ui.PendingQueue pending;
    public Object content;
    public boolean shown;
    public Runnable listener;

    public StateStream(Object host, Object viewGetter, ui.PendingQueue pending) {
        this.host = host;
        this.viewGetter = viewGetter;
        this.pending = pending;
    }

    @Override
    public void show(Object content) {
        this.content = content;
        this.shown = true;
        changed();
    }

    /** Same as show. */
    public void execute(Object content) {
        show(content);
    }

    @Override
    public void hide() {
        this.shown = false;
        this.content = null;
        changed();
    }

    /** Same as hide. */
    public void reset() {
        hide();
    }

    private void changed() {
        if (listener != null) {
            listener.run();
        }
    }
}
