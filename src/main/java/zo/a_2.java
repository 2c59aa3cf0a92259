package zo;

/** Null checks over several values at once. */
public final class a_2 {
    private a_2() {
    }

    /** True when every value is null (or none is given). */
    public static boolean a(Object... values) {
        for (Object value : values) {
            if (value != null) {
                return false;
            }
        }
        return true;
    }
}
