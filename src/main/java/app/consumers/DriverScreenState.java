package app.consumers;

import java.util.function.Function;

import app.driver.flow.ScreenPresenter;

import ui.AttachHost;
import ui.ButtonField;
import ui.ImageField;
import ui.TextField2;

/**
 * The work profile page's model. Only the toolbar's save button is made here; the controller that
 * builds the model assigns the other fields, which stay null until then.
 */
public final class DriverScreenState extends ScreenPresenter {
    public TextField2 titleLabel;
    public ImageField photoImage;
    public ButtonField photoButton;
    public TextField2 nameField;
    public TextField2 licenseField;
    public final ButtonField toolbarButton = new ButtonField(this, new SwitchFunction(9));
    /** The toolbar's title (the base's panelState), which the form gives its subtitle. */
    public final TextField2 subtitle = panelState; // guess: the page has no other text for it

    public DriverScreenState(AttachHost attachHost) {
        super(attachHost);
    }

    /** A new text input of this model whose view function finds it on the page. */
    public TextField2 textField(Function function) {
        return new TextField2(this, function);
    }
}
