package commands;

/**
 * What the time zone check presenter tells its screen.
 */
public enum TimeZoneCommand {
    SHOW_PROGRESS,
    SHOW_INCORRECT_TYPE,
    SHOW_CORRECT_TIMEZONE,
    SHOW_INCORRECT_TIMEZONE,
    OPEN_TIME_SETTINGS
}
