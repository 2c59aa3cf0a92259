package gm;

/**
 * The settings object shared by the whole process; value is what the app stored in it last, or
 * null before that.
 */
public final class Settings2 {

    public static final Settings2 instance = new Settings2();

    public volatile Object value;

    private Settings2() {
    }
}
