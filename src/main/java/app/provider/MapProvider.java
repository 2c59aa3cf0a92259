package app.provider;

/**
 * The map service a screen draws its maps with; the screen hands it to its map controller.
 */
public interface MapProvider {
}
