package tz;

import ui.AttachHost;

/**
 * Screen model of the subscription details page: the no-plan text, and for the current and the
 * next plan a panel with its name or start date, its trip count and its list of limits. The
 * controller that builds it fills the fields.
 */
public final class SubscriptionModel extends app.driver.flow.ScreenPresenter {
    public ui.TextField2 noPlanLabel;
    public ui.PropertyState currentPlanPanel;
    public ui.TextField2 planNameLabel;
    public ui.TextField2 currentTripsLabel;
    public ui.ViewModelSubjects currentLimitList;
    public ui.PropertyState nextPlanPanel;
    public ui.TextField2 nextPlanDateLabel;
    public ui.TextField2 nextTripsLabel;
    public ui.ViewModelSubjects nextLimitList;

    public SubscriptionModel(AttachHost host) {
        super(host);
    }
}
