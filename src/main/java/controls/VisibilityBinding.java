package controls;

/**
 * A part of a screen that a presenter shows or hides. What "visible" means is up to the
 * implementation (a binder may switch an icon instead of hiding a view).
 */
public abstract class VisibilityBinding {
    public abstract void setVisible(boolean visible);
}
