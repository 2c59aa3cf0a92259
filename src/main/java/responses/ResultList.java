package responses;

import results.ResultItem;

/** A server response holding a list of results; items is null when the server sent none. */
public final class ResultList {
    public ResultItem[] items;
}
