package app.binding;

import app.widgets.ClickButton;
import app.widgets.IconButton;
import app.widgets.ViewProperty;

/**
 * The model of the notification centre's page: its toolbar button, title image, subtitle, the
 * button under the list and the text shown while the list is empty.
 */
public final class NotificationListBinding extends ui.Presenter {
    public final IconButton toolbar = new IconButton();
    public final ViewProperty title = new ViewProperty();
    public final ViewProperty subtitle = new ViewProperty();
    public final ClickButton actionButton = new ClickButton();
    public final ViewProperty emptyText = new ViewProperty();

    public NotificationListBinding(ui.AttachHost controller) {
        super(controller);
    }
}
