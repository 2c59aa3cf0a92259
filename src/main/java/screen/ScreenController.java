package screen;

/**
 * The controller that drives a screen shown in an activity, as a screen binding holds it
 * (binding.ScreenBinding). Every activity's screen controller (app.modal.ModalCallback) is one.
 */
public interface ScreenController {
}
