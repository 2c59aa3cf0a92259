package app.mainactions;

import app.actions.Action;

/**
 * What the main screen's presenter sends its view: a MainEvent and its payload, which may be
 * null. app.views.ViewFactory kind 23 makes it.
 */
public final class MainScreenAction extends Action {
    public MainScreenAction(Enum type, Object payload) {
        super(type, payload);
    }
}
