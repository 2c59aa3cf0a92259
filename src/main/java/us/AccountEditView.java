package us;

import app.widgets.TextField;
import app.widgets.ViewProperty;
import widgets.ToolbarView;

/**
 * The model of the payment account form: its toolbar, the phone number (its country code and its
 * national number), the name, the surname and the e-mail.
 */
public final class AccountEditView extends ui.Presenter {
    public final ToolbarView toolbar = new ToolbarView();
    public final ViewProperty phoneCodeField = new ViewProperty();
    public final TextField phoneField = new TextField();
    public final TextField nameField = new TextField();
    public final TextField surnameField = new TextField();
    public final TextField emailField = new TextField();

    public AccountEditView(ui.AttachHost controller) {
        super(controller);
    }
}
