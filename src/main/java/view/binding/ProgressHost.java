package view.binding;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * The progress of a page while it waits for the server: hidden until show, which shows it with the
 * message the supplier gives (as its title); hide hides it again.
 */
public class ProgressHost extends ui.PropertyState {

    public ProgressHost(j3.ScreenHost host, Function function) {
        super(host, function);
        setVisible(false);
    }

    public final void show(Supplier<String> message) {
        setTitle(message.get());
        setVisible(true);
    }

    public final void hide() {
        setVisible(false);
    }

    /**
     * Shown or hidden, the progress is busy or not too: a page made again takes the busy state
     * last, which would otherwise hide a progress shown.
     */
    @Override
    public void setVisible(boolean shown) {
        super.setVisible(shown);
        loading.update(shown);
    }

    /** Shows or hides the progress, keeping its message. */
    public final void setShown(boolean shown) {
        setVisible(shown);
    }
}
