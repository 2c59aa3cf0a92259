package ui;

import java.util.function.Function;

/**
 * TextScreenBase with host and function passed through unchanged; nothing added.
 */
public final class LabelScreen extends view.binding.TextScreenBase {

    public LabelScreen(j3.ScreenHost j3ScreenHost, Function function) {
        super(j3ScreenHost, function);
    }
}
