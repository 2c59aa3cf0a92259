package app.graphics;

/**
 * An icon of the app's design, known by its name; drawable is its resource, 0 when the design has
 * none for the name.
 */
public final class Icon {

    public final String name;
    public final int drawable;

    public Icon(String name, int drawable) {
        this.name = name;
        this.drawable = drawable;
    }
}
