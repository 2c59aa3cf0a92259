package app.modal;

/**
 * The screen controller a modal activity works for; the activity reaches it through its
 * ModalController while the two are connected.
 */
public interface ModalCallback {
}
