package actions;

import app.bus.TypedEvent;

/** What the country search is told: a ResultKind and its value (FormPresenter kind 2). */
public final class ResultEvent extends TypedEvent {
    public ResultEvent(ResultKind type, Object payload) {
        super(type, payload);
    }
}
