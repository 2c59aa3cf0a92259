package ui;

import java.util.function.Function;

/**
 * A part of the transition screen (its scaling view) with only the common title, visible and
 * active properties; function picks its view from the view the host is bound to.
 */
public final class ChallengeArgs extends view.binding.BaseScreen {

    public ChallengeArgs(j3.ScreenHost host, Function function) {
        super(host, function);
    }
}
