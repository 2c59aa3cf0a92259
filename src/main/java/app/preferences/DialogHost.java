/*
 * Binder for the settings screen; its two loader fields stay null until
 * SettingsPresenter.createBinder assigns them right after construction.
 */
package app.preferences;

import app.driver.flow.BasePresenter;

import ui.AttachHost;
import ui.ItemLoader;
import ui.TextField2;

public final class DialogHost extends BasePresenter {

    public ItemLoader itemLoader;
    public TextField2 cardsLoader;

    public DialogHost(final AttachHost attachHost) {
        super(attachHost);
    }

}
