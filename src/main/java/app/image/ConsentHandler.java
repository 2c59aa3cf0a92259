package app.image;

/**
 * Asks the driver for a consent when the photo view needs one.
 */
public interface ConsentHandler {

    void handle(ConsentKind consent);
}
