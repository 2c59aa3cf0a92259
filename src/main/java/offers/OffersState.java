package offers;

import app.driver.flow.ScreenPresenter;

import ui.AnimatedScreen;
import ui.AttachHost;
import ui.LabelScreen;
import ui.SectionedListScreen;
import ui.SpinnerField;
import ui.ViewModelSubjects;

/**
 * Screen state for the offers list; OffersPresenter.createScreen assigns every field before
 * returning it.
 */
public final class OffersState extends ScreenPresenter {

    public SpinnerField pendingList;
    public SpinnerField headerList;
    public SpinnerField itemList;
    
    public LabelScreen jobsList;
    public AnimatedScreen preorderSwitch;
    public ViewModelSubjects filterPanel;
    public SectionedListScreen emptyState;

    public OffersState(AttachHost host) {
        super(host);
    }
}
