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
    public ViewModelSubjects subjects;
    public TextField2 spinnerField;
    public TextField2 textField;
    public SimpleScreen simpleScreen;
    public LabelScreen labelScreen;

    public ScreenViewModel(AttachHost host) {
        super(host);
    }
}
