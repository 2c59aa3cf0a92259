package app.modal;

/**
 * Marks an activity whose lifetime follows a screen controller: it attaches to the controller on
 * create and detaches on destroy.
 */
public interface ModalLifecycle {
}
