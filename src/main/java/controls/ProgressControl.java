package controls;

/**
 * A progress indicator a presenter switches on while work runs and off when it ends.
 */
public interface ProgressControl {
    void setActive(boolean active);
}
