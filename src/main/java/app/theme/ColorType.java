package app.theme;

/** The palettes whose colours the server may override. */
public enum ColorType {
    TECHNICAL_COLORS,
    TECHNICAL_BACKGROUND_COLORS,
    ACCENT_NEGATIVE_COLORS,
    ACCENT_NEUTRAL_COLORS
}
