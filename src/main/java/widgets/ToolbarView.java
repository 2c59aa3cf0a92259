package widgets;

/**
 * The toolbar of a page model: its navigation icon and its title. The view showing it redraws
 * through listener.
 */
public final class ToolbarView {
    public Object navigationIcon;
    public String title;
    public Runnable listener;

    public void setNavigationIcon(Object icon) {
        this.navigationIcon = icon;
        changed();
    }

    /** Same as setNavigationIcon. */
    public void bind(Object icon) {
        setNavigationIcon(icon);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    private void changed() {
        if (listener != null) {
            listener.run();
        }
    }
}
