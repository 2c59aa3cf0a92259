package app.dispatch6;

/**
 * Colours of an intro screen in one theme: background, text and accent.
 */
public final class Theme {
    public final int backgroundColor;
    public final int textColor;
    public final int accentColor;

    public Theme(int backgroundColor, int textColor, int accentColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.accentColor = accentColor;
    }
}
