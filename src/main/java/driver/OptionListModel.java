package driver;

import ui.ButtonField;
import ui.PropertyState;
import ui.ViewModelSubjects;
import ui.TextField2;

/**
 * Screen model of a page that lists options to act on (the background restrictions page): a
 * title, the list, a panel shown while it is empty, a loading panel and two buttons. The
 * controller that builds it fills the fields.
 */
public final class OptionListModel extends app.driver.flow.ScreenPresenter {
    public PropertyState loadingPanel;
    public TextField2 titleLabel;
    public ButtonField primaryButton;
    public ButtonField secondaryButton;
    public PropertyState emptyPanel;
    public ViewModelSubjects optionList;

    public OptionListModel(ui.AttachHost controller) {
        super(controller);
    }
}
