package app.commands;

/**
 * What an image picking screen asks its view to do.
 */
public enum ImageCommand {
    OBTAIN_IMAGE,
    SHOW_PERMISSION_DECLINED,
}
