package flags;

import java.util.ArrayList;

/**
 * The flags known to the app, registered as they are first read.
 */
public final class FlagRegistry {
    public static final ArrayList<Object> all = new ArrayList<>();

    private FlagRegistry() {
    }
}
