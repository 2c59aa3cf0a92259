package app.factory2;

import java.util.function.BiFunction;

import app.ui.events.AccountStatusEvent;
import app.ui.events.RecipientSearchEvent;

/**
 * Makes the event of a screen from an action and its payload: kind 4 a recipient search event, 7
 * an account status event, any other kind a comment event (the comment page's, a TitleEvent as its
 * presenter reads it).
 */
public final class SearchActionFactory implements BiFunction {

    public final int kind;

    public SearchActionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object payload) {
        switch (kind) {
            case 4:
                return new RecipientSearchEvent((Enum) type, payload);
            case 7:
                return new AccountStatusEvent((Enum) type, payload);
            default:
                return new events.TitleEvent((events.TitleAction) type, payload);
        }
    }
}
