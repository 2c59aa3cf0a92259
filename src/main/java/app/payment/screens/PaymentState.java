package app.payment.screens;

import ui.BaseBinder;

import ui.AttachHost;
import ui.SimpleScreen;
import ui.TextField2;
import ui.ViewModelSubjects;

/**
 * The three fields stay null until PaymentPresenter.createBinder assigns them.
 */
public final class PaymentState extends BaseBinder {
    public TextField2 mainScreen;
    public SimpleScreen payerSelector;
    public ViewModelSubjects recipientSelector;

    public PaymentState(AttachHost attachHost) {
        super(attachHost);
    }
}
