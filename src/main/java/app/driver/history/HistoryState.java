/*
 * The history page's presenter. It holds four controls that createPresenter fills right after
 * construction and that createStateStream and handleAction then read; they stay null until then.
 */
package app.driver.history;

import app.driver.flow.ScreenPresenter;

import ui.AttachHost;
import ui.PropertyScreen;
import ui.SectionedListScreen;
import ui.TextField2;

public final class HistoryState extends ScreenPresenter {
    public HistoryState(AttachHost host) {
        super(host);
    }

    public TextField2 exitControl;
    public TextField2 selectControl;
    public PropertyScreen toggleControl;
    public SectionedListScreen listControl;
}
