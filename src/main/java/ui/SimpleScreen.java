package ui;

import java.util.function.Function;

/**
 * Adds nothing to ListenerScreen; host and converter pass straight through.
 */
public final class SimpleScreen extends view.binding.ListenerScreen {

    public SimpleScreen(j3.ScreenHost host, Function convert) {
        super(host, convert);
    }
}
