package app.dialog;

/**
 * The shown dialog a result came from, so the receiver can close it.
 */
public interface ActionOption {
    void dismiss();
}
