package app.time;

/** Checks on nullable flags. */
public final class Checks {

    private Checks() {
    }

    /** True only for a non-null true; a missing flag counts as false. */
    public static boolean isTrue(Boolean flag) {
        return flag != null && flag;
    }
}
