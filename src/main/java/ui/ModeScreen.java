/*
 * BaseScreen that holds a message style in mode, which starts at NORMAL.
 */
package ui;

import java.util.function.Function;

public final class ModeScreen extends view.binding.BaseScreen {

    public final ValueProperty mode = new ValueProperty(this, app.model.MessageStyle.NORMAL, new view.binding.PropertySetter(12));

    public ModeScreen(app.driver.flow.ScreenPresenter presenter, Function function) {
        super(presenter, function);
    }

    /** setMode under the name the order details page gives it. */
    public final void setStyle(app.model.MessageStyle messageStyle) {
        setMode(messageStyle);
    }

    public final void setMode(app.model.MessageStyle messageStyle) {
        // update pushes the style to the view only when it differs from the stored one and a view
        // is attached.
        mode.update(messageStyle);
    }
}
