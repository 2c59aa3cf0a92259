package settings;

/** The connection settings: how often an idle connection is checked and kept alive. */
public final class Settings2 {
    /** The settings used when the server gives none: a keep-alive period of 10 seconds. */
    public static final Settings2 DEFAULT = new Settings2(10_000L);

    /** Milliseconds between the idle checks of a connection, and the ping's head start. */
    public final long keepAlivePeriod;

    public Settings2(long keepAlivePeriod) {
        this.keepAlivePeriod = keepAlivePeriod;
    }
}
