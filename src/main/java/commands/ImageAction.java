package commands;

/**
 * What an image viewer presenter tells its screen.
 */
public enum ImageAction {
    SHOW_IMAGE
}
