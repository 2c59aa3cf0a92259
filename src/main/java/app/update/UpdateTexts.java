package app.update;

/**
 * The texts of a status screen: its title (primaryText) and message (secondaryText), either of which
 * may be null. status is the unboxed form of the screen's text mode (0 for none, else ordinal + 1):
 * mode ordinal 1 shows the default title and subtitle instead.
 */
public final class UpdateTexts {
    public final int status;
    public final String primaryText;
    public final String secondaryText;

    public UpdateTexts(int status, String primaryText, String secondaryText) {
        this.status = status;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
