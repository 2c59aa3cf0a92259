package app.widgets;

/**
 * An icon button of a screen model, such as the back or close button of a toolbar: its icon and
 * the label read out for it. The view showing it redraws through listener.
 */
public final class IconButton implements app.header.HeaderView {
    public Object icon;
    public String label;
    public Runnable listener;

    public void setIcon(Object icon) {
        this.icon = icon;
        changed();
    }

    /** Same as setIcon. */
    public void set(Object icon) {
        setIcon(icon);
    }

    public void setLabel(String label) {
        this.label = label;
        changed();
    }

    /** Same as setIcon, as a screen's header button. */
    @Override
    public void setValue(Object icon) {
        setIcon(icon);
    }

    /** Same as setLabel, as a screen's header button. */
    @Override
    public void setContentDescription(String description) {
        setLabel(description);
    }

    private void changed() {
        if (listener != null) {
            listener.run();
        }
    }
}
