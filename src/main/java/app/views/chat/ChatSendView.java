package app.views.chat;

import app.views.input.InputField;
import app.widgets.IconButton;
import app.widgets.TextField;

/** The model of the page that writes a chat message: back button, title, message field and send button. */
public final class ChatSendView extends ui.Presenter {
    public final IconButton navButton = new IconButton();
    public final TextField title = new TextField();
    public final InputField input = new InputField();
    public final TextField sendButton = new TextField();

    public ChatSendView(ui.AttachHost controller) {
        super(controller);
    }
}
