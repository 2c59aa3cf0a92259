package http;

import java.util.ArrayList;
import java.util.List;

/** The headers of a request being built: entries holds names and values in turn. */
public final class HeadersBuilder {
    public final List<String> entries = new ArrayList<>();
}
