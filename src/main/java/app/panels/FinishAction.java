package app.panels;

/**
 * What runs when a screen has finished its work (a check passed, a dialog closed).
 */
public interface FinishAction extends Runnable {
}
