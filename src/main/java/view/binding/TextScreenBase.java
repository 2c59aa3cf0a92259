package view.binding;

import java.util.function.Function;

/**
 * A text of a screen: setValue shows the text in the view (the title property of PropertyScreen).
 */
public class TextScreenBase extends ui.PropertyScreen {

    public TextScreenBase(j3.ScreenHost host, Function function) {
        super(host, function);
    }

    public final void setValue(String text) {
        setTitle(text);
    }
}
