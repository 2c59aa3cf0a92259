package module;

/**
 * What a screen asks to be opened: a dialog or a page. A DialogPresenter opens it (open); the
 * screens that make commands say which dialog or page each one is.
 */
public interface ScreenCommand {
}
