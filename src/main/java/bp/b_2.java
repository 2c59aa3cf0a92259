package bp;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The text charsets the app encodes with: a is UTF-8. */
public final class b_2 {
    public static final Charset a = StandardCharsets.UTF_8;

    private b_2() {
    }
}
