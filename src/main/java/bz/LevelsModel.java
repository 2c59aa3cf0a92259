package bz;

import ui.AttachHost;

/**
 * Screen model of the levels page: the list of the driver's levels. The controller that builds it
 * fills the fields.
 */
public final class LevelsModel extends app.driver.flow.ScreenPresenter {
    public ui.ViewModelSubjects levelList;

    public LevelsModel(AttachHost host) {
        super(host);
    }
}
