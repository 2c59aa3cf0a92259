package app.payment3;

/** Passes a ready-made source on, through the assembly hook (none is installed). */
public final class Sources {

    private Sources() {
    }

    public static <T> T justValue(T source) {
        return source;
    }
}
