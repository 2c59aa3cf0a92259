/*
 * Screen presenter holding the offers screen parts. OffersPresenter.createPresenter assigns each
 * field, and createStateStream and handleAction read them afterwards.
 */
package offers;

import app.driver.flow.ScreenPresenter;

import ui.AnimatedScreen;
import ui.AttachHost;
import ui.LabelScreen;
import ui.SectionedListScreen;
import ui.TextField2;
import ui.ViewModelSubjects;

public final class OffersState extends ScreenPresenter {

    public TextField2 pendingList;
    public TextField2 headerList;
    public TextField2 itemList;
    
    public LabelScreen jobsList;
    public AnimatedScreen preorderSwitch;
    public ViewModelSubjects filterPanel;
    public SectionedListScreen emptyState;

    public OffersState(AttachHost host) {
        super(host);
    }
}
