package lifecycle;

/** Told whether something, such as the app being in the foreground, is now on or off. */
public interface EnabledSetter {
    void setEnabled(boolean enabled);
}
