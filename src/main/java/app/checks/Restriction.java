package app.checks;

/**
 * One system setting that keeps the app from running in the background, with the screen that
 * lifts it: label names it, launch opens its screen, enabled tells whether that screen was opened.
 */
public interface Restriction {
    String label();

    void launch();

    boolean enabled();
}
