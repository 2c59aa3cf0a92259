package ui;

import java.util.function.Function;

/**
 * Plain ValueScreen; BaseBinder.createFlagProperty builds it and sets it to false.
 */
public final class AnimatedScreen extends view.binding.ValueScreen {

    public AnimatedScreen(j3.ScreenHost j3ScreenHost, Function function) {
        super(j3ScreenHost, function);
    }
}
