package render;

/** Draws what a presenter sends on its page, and hands the page's events back to it. */
public interface ScreenRenderer {
}
