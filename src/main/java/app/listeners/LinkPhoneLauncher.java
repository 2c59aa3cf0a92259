package app.listeners;

/**
 * The part of the code screen that starts linking a phone number.
 */
public interface LinkPhoneLauncher {
}
