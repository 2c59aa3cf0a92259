package r40;

/**
 * Names which settings a screen builder reads, by kind (the graph's screen builder uses kind 24).
 */
public final class SettingsProvider {
    public final int kind;

    public SettingsProvider(int kind) {
        this.kind = kind;
    }
}
