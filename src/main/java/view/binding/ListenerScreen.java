package view.binding;

import java.util.function.Function;

/**
 * A button of a screen; setValue shows its label (the title property of PropertyScreen).
 */
public class ListenerScreen extends ui.PropertyScreen {

    public ListenerScreen(j3.ScreenHost host, Function function) {
        super(host, function);
    }

    public final void setValue(String label) {
        setTitle(label);
    }
}
