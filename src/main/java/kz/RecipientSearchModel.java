package kz;

import android.app.Activity;

import java.util.function.Function;

import express.libya.driver.R;

import ui.AttachHost;
import ui.TextField2;

/**
 * Screen model of the recipient search page (sending credit): a title, the search type button,
 * the query field, the contacts button, the status text and the list of recipients found. The
 * controller that builds it fills the fields.
 */
public final class RecipientSearchModel extends app.driver.flow.ScreenPresenter {
    public TextField2 titleLabel;
    public ui.ButtonField searchTypeButton;
    public TextField2 queryField;
    public ui.ImageField contactsButton;
    public TextField2 statusLabel;
    public ui.ViewModelSubjects recipientList;

    /** The content of the page; busy (loading) while the page waits for the server. */
    public final ui.PropertyState contentView = new ui.PropertyState(this, page -> ((Activity) page).findViewById(R.id.layout_holder));

    public RecipientSearchModel(AttachHost host) {
        super(host);
    }

    /** A new text input of this model whose view function finds it on the page. */
    public TextField2 textField(Function function) {
        return new TextField2(this, function);
    }
}
