package wy;

import app.driver.flow.ScreenPresenter;

import ui.AttachHost;
import ui.ModeScreen;
import ui.SimpleScreen;
import ui.TextField2;
import ui.ViewModelSubjects;

/**
 * The wallet screen's parts: header, balance, top-up and transfer buttons and the list of
 * transactions. HistoryController.createState assigns each right after construction; null until
 * then.
 */
public final class WalletScreenModel extends ScreenPresenter {
    public TextField2 headerField;
    /** The balance text; hidden while there is no balance to show. */
    public ModeScreen balanceField;
    public SimpleScreen topUpButton;
    /** Shown only while a transfer is possible. */
    public SimpleScreen transferButton;
    public ViewModelSubjects itemsList;
    /** The short notices over the page (processing, credit added in the office, result), shown a given time. */
    public final app.payment.screens.TimedNotice scheduler =
            new app.payment.screens.TimedNotice(this, page -> ((android.app.Activity) page).findViewById(android.R.id.content));

    public WalletScreenModel(AttachHost host) {
        super(host);
    }
}
