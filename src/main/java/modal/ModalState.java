package modal;

/**
 * The modal part of an order screen that attaches to the order's presenter while it is shown.
 */
public interface ModalState {
}
