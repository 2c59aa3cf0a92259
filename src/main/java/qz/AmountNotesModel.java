package qz;

import android.app.Activity;

import java.util.function.Function;

import express.libya.driver.R;

import ui.AttachHost;
import ui.TextField2;

/**
 * Screen model of the send-credit page: a header and subheader, the recipient and their details,
 * the amount field, the notes field with its hint and the send button. The controller that builds
 * it fills the fields.
 */
public final class AmountNotesModel extends app.driver.flow.ScreenPresenter {
    public TextField2 headerLabel;
    public TextField2 subheaderLabel;
    public TextField2 recipientLabel;
    public TextField2 recipientDetailsLabel;
    public ui.RouteScreen amountField;
    public TextField2 notesField;
    public TextField2 notesLabel;
    public ui.ButtonField sendButton;

    /** The content of the page; busy (loading) while the page waits for the server. */
    public final ui.PropertyState contentView = new ui.PropertyState(this, page -> ((Activity) page).findViewById(R.id.layout_holder));

    public AmountNotesModel(AttachHost host) {
        super(host);
    }

    /** A new text input of this model whose view function finds it on the page. */
    public TextField2 textField(Function function) {
        return new TextField2(this, function);
    }
}
