package app.system;

/**
 * The device's location settings, as the location requirement checks read them.
 */
public interface LocationSettings {
}
