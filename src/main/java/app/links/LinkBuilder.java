package app.links;

/**
 * Builds the personal links the driver is sent to, such as a top-up page.
 */
public interface LinkBuilder {
}
