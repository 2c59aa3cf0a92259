/*
 * FormScreen whose host must be a BaseBinder; it adds no behavior.
 */
package ui;

import java.util.function.Function;

public final class DetailScreen extends view.binding.FormScreen {

    public DetailScreen(BaseBinder baseBinder, Function function) {
        super(baseBinder, function);
    }
}
