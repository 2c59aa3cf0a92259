package app.image;

/**
 * What the driver is asked to agree to before a photo is taken: the main consent first, then the
 * alternative one.
 */
public enum ConsentKind {
    MAIN,
    ALTERNATIVE
}
