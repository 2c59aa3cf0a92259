package app.update;

/**
 * The texts of a status screen. kind picks how the screen lays them out; title or message may be
 * null, and the screen leaves that line empty.
 */
public final class UpdateTexts {
    public final int kind;
    public final String title;
    public final String message;

    public UpdateTexts(int kind, String title, String message) {
        this.kind = kind;
        this.title = title;
        this.message = message;
    }
}
