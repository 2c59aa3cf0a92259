package binding;

/** Something on a screen that a presenter shows, hides, enables or disables. */
public interface VisibilityToggle {

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);
}
