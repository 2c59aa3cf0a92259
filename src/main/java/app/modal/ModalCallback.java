package app.modal;

/**
 * The screen controller a modal activity works for; the activity reaches it through its
 * ModalController while the two are connected.
 */
public interface ModalCallback extends screen.ScreenController {
    /** Told once per connection, when the modal activity first starts. */
    void onActivityStarted(android.app.Activity activity);
}
