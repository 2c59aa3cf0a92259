package app.platform;

/**
 * A screen of the platform (an activity) as its presenter sees it.
 */
public interface PlatformView {
}
