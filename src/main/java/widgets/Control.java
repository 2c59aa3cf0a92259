package widgets;

/** Something on a screen that can be shown or hidden and enabled or disabled. */
public interface Control {
    void setVisible(boolean visible);

    void setEnabled(boolean enabled);
}
