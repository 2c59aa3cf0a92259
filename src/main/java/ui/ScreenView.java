package ui;

/**
 * The view side of a screen: what a presenter creates for its page and binds its state to. It
 * declares nothing itself; each screen's view interface extends it.
 */
public interface ScreenView {
}
