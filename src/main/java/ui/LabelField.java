package ui;

import java.util.function.Function;

/**
 * A text of a screen model that can be switched off: setValue shows the text in the view, and
 * setEnabled lets the view take input or not (the active property).
 */
public class LabelField extends view.binding.TextScreenBase {

    public LabelField(j3.ScreenHost host, Function function) {
        super(host, function);
    }

    public final void setEnabled(boolean enabled) {
        setActive(enabled);
    }
}
