package commands;

/**
 * What a titled screen's presenter tells it.
 */
public enum TitleCommand {
    SET_TITLE
}
