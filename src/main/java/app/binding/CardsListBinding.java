package app.binding;

import app.widgets.ClickButton;
import app.widgets.IconButton;
import app.widgets.ViewProperty;

/**
 * The model of the saved cards page: its toolbar button, title, subtitle, the add-card button and
 * the hint under the list.
 */
public final class CardsListBinding extends ui.Presenter {
    public final IconButton toolbar = new IconButton();
    public final ViewProperty title = new ViewProperty();
    public final ViewProperty subtitle = new ViewProperty();
    public final ClickButton addButton = new ClickButton();
    public final ViewProperty hint = new ViewProperty();

    public CardsListBinding(ui.AttachHost controller) {
        super(controller);
    }
}
