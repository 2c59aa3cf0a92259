package ui;

import errors.ErrorHandler;

/**
 * Gives the error of a request to the screen's error handler; kind tells which request (18: the
 * profile update or merge of the profile merge screen).
 */
public final class ErrorConsumer implements p60.f_2<Object> {
    public final ErrorHandler handler;
    public final int kind;

    public ErrorConsumer(ErrorHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        handler.handle((Throwable) error);
    }
}
