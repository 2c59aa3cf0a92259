package app.widgets;

/** A panel of a screen model that opens and closes, and can be disabled as a whole. */
public final class PanelView {
    public boolean expanded;
    public boolean enabled = true;
    /** The view showing the panel; it redraws when the panel changes. */
    public Runnable listener;

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        changed();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        changed();
    }

    private void changed() {
        if (listener != null) {
            listener.run();
        }
    }
}
