package ids;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The ids of the items a request names (Ids.of wraps one or more), in the order given. */
public final class Ids {
    public final List<String> values;

    private Ids(List<String> values) {
        this.values = values;
    }

    public static Ids of(String... ids) {
        return new Ids(Collections.unmodifiableList(Arrays.asList(ids.clone())));
    }
}
