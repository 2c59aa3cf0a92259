package ap;

/** Mask of the LevelTexts arguments left at their defaults; every text is given, so none are. */
public final class LevelTextDefaults {
    public static final int flags = 0;

    private LevelTextDefaults() {
    }
}
