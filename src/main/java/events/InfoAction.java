package events;

/**
 * What the info card of the main screen asks for; ordinal 0 shows the help alert.
 */
public enum InfoAction {
    SHOW_HELP,
    DISMISS
}
