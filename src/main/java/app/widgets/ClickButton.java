package app.widgets;

/**
 * A button of a screen model: onClick is what its clicks run; the view showing the button runs it
 * when the button is tapped.
 */
public final class ClickButton {
    public Runnable onClick;

    public void setOnClick(Runnable onClick) {
        this.onClick = onClick;
    }

    /** Same as setOnClick. */
    public void setOnClickAction(Runnable onClick) {
        setOnClick(onClick);
    }
}
