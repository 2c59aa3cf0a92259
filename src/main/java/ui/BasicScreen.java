/*
 * BaseScreen subclass with no additions; SwitchScreen builds two of them with request functions.
 */
package ui;

import java.util.function.Function;

public class BasicScreen extends view.binding.BaseScreen {

    public BasicScreen(j3.ScreenHost j3ScreenHost, Function function) {
        super(j3ScreenHost, function);
    }
}
