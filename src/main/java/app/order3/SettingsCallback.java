package app.order3;

import app.api.ChannelSettings;
import app.model.SettingsItem;
import events.ScreenEventType;

/**
 * The callbacks of the channel settings screen; kind picks one. 0: the session's channel settings
 * become the screen's state. 1: the item picked in the list is sent (applySelection). 2 and 4: a
 * request to enable (2) or disable (4) is under way, so progress shows (DeferredAction 3 hides it
 * when the request ends). 3 and 5: the request to enable (3) or disable (5) succeeded, so the
 * state follows it.
 */
public final class SettingsCallback implements p60.f_2<Object> {
    public final ChannelSettingsPresenter presenter;
    public final int kind;

    public SettingsCallback(ChannelSettingsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                presenter.viewState = (ChannelSettings) value;
                return;
            case 1:
                presenter.applySelection((SettingsItem) value);
                return;
            case 2:
            case 4:
                presenter.setViewState(ScreenEventType.SHOW_PROGRESS, Boolean.TRUE);
                return;
            case 3:
            case 5:
                presenter.viewState.enabled = kind == 3;
                return;
            default:
                throw new IllegalStateException("Unknown callback kind " + kind);
        }
    }
}
