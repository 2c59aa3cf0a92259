package app.results;

/**
 * The result a finished step of an order reports; the order presenter finishes on any result.
 */
public final class ResultEvent {

    public final Object result;

    public ResultEvent(Object result) {
        this.result = result;
    }
}
