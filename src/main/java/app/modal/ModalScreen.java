package app.modal;

/**
 * A screen shown as a modal activity; the view lookups pass such a screen and read its dialog
 * helper and bottom bars from the BaseModalActivity behind it.
 */
public interface ModalScreen {
}
