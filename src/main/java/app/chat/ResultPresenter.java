package app.chat;

/**
 * A screen that hands a result back to the screen that opened it. pendingResult holds the result
 * until it is read; null means the screen ended without one.
 */
public class ResultPresenter {
    public Object pendingResult;
}
