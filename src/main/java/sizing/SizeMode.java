package sizing;

/** The size a draggable panel is shown at. */
public enum SizeMode {
    MINIMIZED,
    MAXIMIZED
}
