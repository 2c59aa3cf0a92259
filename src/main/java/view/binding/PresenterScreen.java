package view.binding;

import java.util.function.Function;

/**
 * The dialog area of a presenter's screen: dialogs asked for go through queue, one after another.
 */
public class PresenterScreen extends ui.PropertyScreen {
    public final ui.TaskQueue queue;

    public PresenterScreen(j3.ScreenHost host, Function function, ui.TaskQueue queue) {
        super(host, function);
        this.queue = queue;
    }
}
