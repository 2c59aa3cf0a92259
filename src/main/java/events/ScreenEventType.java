package events;

/**
 * What the vehicle info screen's view asks its presenter for. The presenter dispatches on the
 * ordinal: load the settings (true) or reset them (false), then refresh after a delay.
 */
public enum ScreenEventType {
    LOAD_SETTINGS,
    REFRESH_LATER
}
