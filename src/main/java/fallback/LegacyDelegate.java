package fallback;

/**
 * The form of a platform delegate used below API 28, where the newer platform calls are
 * missing; kind tells which delegate it stands in for.
 */
public final class LegacyDelegate {
    public final int kind;

    public LegacyDelegate(int kind) {
        this.kind = kind;
    }
}
