package app.preferences;

import binder.ScreenBinder;

import ui.AttachHost;
import ui.ItemLoader;
import ui.SpinnerField;

/**
 * Both loaders stay null until SettingsPresenter.createBinder assigns them.
 */
public final class DialogHost extends ScreenBinder {

    public ItemLoader itemLoader;
    public SpinnerField cardsLoader;

    public DialogHost(final AttachHost attachHost) {
        super(attachHost);
    }

}
