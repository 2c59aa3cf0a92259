package app.options;

/** One row of the options screen: the value it stands for, its label and whether it is checked. */
public final class OptionItem {
    public final Object value;
    public final String label;
    public final boolean checked;

    public OptionItem(Object value, String label, boolean checked) {
        this.value = value;
        this.label = label;
        this.checked = checked;
    }
}
