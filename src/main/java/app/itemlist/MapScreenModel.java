/*
 * Screen presenter that only holds four view slots: header, list, footer and empty state. They
 * stay null until something assigns them after construction.
 */
package app.itemlist;

import app.driver.flow.ScreenPresenter;

import ui.AttachHost;
import ui.LabelScreen;
import ui.ViewModelSubjects;
import ui.TextField2;

public final class MapScreenModel extends ScreenPresenter {

    public TextField2 headerView;
    public ViewModelSubjects listView;
    public LabelScreen footerView;
    public TextField2 emptyView;

    public MapScreenModel(AttachHost attachHost) {
        super(attachHost);
    }
}
