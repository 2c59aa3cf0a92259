package ui.label;

import java.util.function.Function;

/** A text of a screen, such as a toolbar title: setText shows the text in the bound view. */
public final class TextLabel extends view.binding.TextScreenBase {

    public TextLabel(j3.ScreenHost host, Function function) {
        super(host, function);
    }

    public void setText(String text) {
        setTitle(text);
    }
}
