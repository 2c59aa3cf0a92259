package app.mainactions;

import app.actions.Action;

/**
 * What the main screen's view tells its presenter, and what the presenter sends its view: a type
 * (a MainScreenActionType from the view, a MainEvent to the view) and its payload, which may be
 * null. app.views.ViewFactory kind 23 makes it.
 */
public final class MainScreenAction extends Action {
    public MainScreenAction(Enum type, Object payload) {
        super(type, payload);
    }
}
