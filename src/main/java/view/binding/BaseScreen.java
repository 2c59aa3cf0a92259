package view.binding;

import java.util.function.Function;

/**
 * A screen part with only the title, visible and active properties of PropertyScreen; function
 * picks its view from the view the host is bound to.
 */
public class BaseScreen extends ui.PropertyScreen {

    public BaseScreen(j3.ScreenHost host, Function function) {
        super(host, function);
    }
}
