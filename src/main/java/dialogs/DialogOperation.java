package dialogs;

/**
 * The buttons an update screen may offer.
 */
public enum DialogOperation {
    OK
}
