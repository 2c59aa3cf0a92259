package app.resources;

/**
 * Finds a screen's resource by name: an icon ("ARROW_LEFT") or a text ("NOTIFICATIONS").
 */
public interface ResourceLookup {

    Object get(String name);
}
