package sy;

import ui.AttachHost;

/**
 * Screen model of the about-feature page: its title and the list of what the feature offers. The
 * controller that builds it fills the fields.
 */
public final class InfoModel extends app.driver.flow.ScreenPresenter {
    public ui.TextField2 titleLabel;
    public ui.ViewModelSubjects itemList;

    public InfoModel(AttachHost host) {
        super(host);
    }
}
