package xk;

/** The texts of the dialogs that ask for a permission, in the current language. */
public interface PermissionTexts {
    /** The caption of the action that opens the app's system settings. */
    String openSettings();
}
