package app.preferences;

import app.driver.flow.BasePresenter;

import ui.AttachHost;
import ui.ItemLoader;
import ui.SpinnerField;

/**
 * Both loaders stay null until SettingsPresenter.createBinder assigns them.
 */
public final class DialogHost extends BasePresenter {

    public ItemLoader itemLoader;
    public SpinnerField cardsLoader;

    public DialogHost(final AttachHost attachHost) {
        super(attachHost);
    }

}
