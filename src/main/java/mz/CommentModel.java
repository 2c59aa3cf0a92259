package mz;

import java.util.function.Function;

import ui.AttachHost;
import ui.TextField2;

/**
 * Screen model of the comment page: a title, a subtitle, the comment field and the send button.
 * The controller that builds it fills the fields.
 */
public final class CommentModel extends app.driver.flow.ScreenPresenter {
    public TextField2 titleLabel;
    public TextField2 subtitleLabel;
    public TextField2 commentField;
    public ui.ButtonField sendButton;

    public CommentModel(AttachHost host) {
        super(host);
    }

    /** A new text input of this model whose view function finds it on the page. */
    public TextField2 textField(Function function) {
        return new TextField2(this, function);
    }
}
