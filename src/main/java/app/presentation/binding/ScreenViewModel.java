package app.presentation.binding;

import app.driver.flow.ScreenPresenter;

import ui.AttachHost;
import ui.SimpleScreen;
import ui.LabelScreen;
import ui.ViewModelSubjects;
import ui.TextField2;

/**
 * Presenter exposing screen parts as public mutable fields; each stays null until something
 * assigns it.
 */
public final class ScreenViewModel extends ScreenPresenter {
    public ViewModelSubjects stateSource;
    public TextField2 messageSource;
    public TextField2 routeSource;
    public SimpleScreen listSource;
    public LabelScreen optionSource;

    public ScreenViewModel(AttachHost host) {
        super(host);
    }

    /** A text field of this screen whose view the lookup finds; the caller keeps it. */
    public TextField2 addTextField(java.util.function.Function lookup) {
        return new TextField2(this, lookup);
    }
}
