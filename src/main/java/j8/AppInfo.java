package j8;

/**
 * An item of a navigable list: the value it stands for and the label shown for it. Items are
 * pooled (ui.TaskQueue.recycle), which clears both.
 */
public final class AppInfo {
    public Object value;
    public String label;
}
