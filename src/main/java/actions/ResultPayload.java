package actions;

import java.util.List;

/** Search results and the query they answer. */
public final class ResultPayload {
    public final List items;
    public final String query;

    public ResultPayload(List items, String query) {
        this.items = items;
        this.query = query;
    }
}
