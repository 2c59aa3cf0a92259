package app.driver.history;

import app.driver.flow.ScreenPresenter;

import ui.AttachHost;
import ui.PropertyScreen;
import ui.SectionedListScreen;
import ui.SpinnerField;

public final class HistoryState extends ScreenPresenter {
    public HistoryState(AttachHost host) {
        super(host);
    }

    /**
     * Assigned by HistoryController.createState right after construction; null until then.
     */
    public SpinnerField exitControl;
    public SpinnerField selectControl;
    public PropertyScreen toggleControl;
    public SectionedListScreen listControl;
}
