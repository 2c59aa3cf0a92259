package app.payment.screens;

import android.app.Activity;

import express.libya.driver.R;

import java.util.function.Function;

import ui.BaseBinder;
import ui.LabelScreen;
import ui.label.TextLabel;
import view.binding.ProgressHost;

import ui.AttachHost;
import ui.SimpleScreen;
import ui.TextField2;
import ui.ViewModelSubjects;

/**
 * The three fields stay null until PaymentPresenter.createBinder assigns them.
 */
public final class PaymentState extends ui.Presenter {
    public TextField2 mainScreen;
    public SimpleScreen payerSelector;
    public ViewModelSubjects recipientSelector;
    /** The toolbar (left icon and title), its left icon's taps, its right button and the title. */
    public final ChatHeader header = new ChatHeader(this, view(R.id.toolbar_icon_left), view(R.id.toolbar_title));
    public final SimpleScreen exitButton = new SimpleScreen(this, view(R.id.toolbar_icon_left));
    public final ChatButton actionButton = new ChatButton(this, view(R.id.toolbar_button_right));
    public final TextLabel title = header.title;
    public final ProgressHost progress = new ProgressHost(this, view(R.id.progress));
    /** The send button's label and enabled state, the footer text and the page's short notices. */
    public final ChatButton submitButton = new ChatButton(this, view(R.id.chet_send_message_button));
    public final LabelScreen footer = new LabelScreen(this, view(R.id.chat_footer));
    public final TimedNotice timer = new TimedNotice(this, view(R.id.layout_holder));

    public PaymentState(AttachHost attachHost) {
        super(attachHost);
    }

    /** Finds the view with this id in the chat page. */
    private static Function view(int id) {
        return page -> ((Activity) page).findViewById(id);
    }
}
