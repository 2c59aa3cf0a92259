package screens;

import animation.EnterAnimation;

/**
 * Moves a screen between its pages: reset goes back to the first page, and transition() gives the
 * animated move, in the direction layout.direction says.
 */
public abstract class ScreenController {
    public final Layout layout = new Layout();

    public abstract void reset();

    public abstract Transition transition();

    /** How the pages are laid out for the next move. */
    public static final class Layout {
        public EnterAnimation direction;
    }

    /** One animated move between pages; start runs it. */
    public interface Transition {
        void start();
    }
}
