package app.view;

import app.widgets.ClickButton;
import widgets.ToolbarView;

/** The model of the page that shows one transaction: its toolbar and its close button. */
public final class TransactionView extends ui.Presenter {
    public final ToolbarView toolbar = new ToolbarView();
    public final ClickButton closeButton = new ClickButton();

    public TransactionView(ui.AttachHost controller) {
        super(controller);
    }
}
