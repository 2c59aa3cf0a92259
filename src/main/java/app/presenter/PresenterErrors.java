package app.presenter;

import java.util.function.Function;

import app.messaging.ChatPresenter;

/**
 * Handles the result of a screen the chat presenter opened (an integration page); kind tells which
 * call site made it. The result goes on as it is.
 */
public final class PresenterErrors implements Function {

    public final ChatPresenter presenter;
    public final int kind;

    public PresenterErrors(ChatPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        return result;
    }
}
