package lists;

import java.util.List;

/**
 * A list of items passed on as one value.
 */
public final class ListWrapper {
    public final List items;

    public ListWrapper(List items) {
        this.items = items;
    }
}
