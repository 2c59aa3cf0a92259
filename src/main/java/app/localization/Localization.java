package app.localization;

/**
 * The texts of the app in the driver's language.
 */
public interface Localization {

    Strings strings();

    /** The texts of the location permission and policy screens. */
    interface Strings {

        String locationPermissionTitle();

        String locationPermissionMessage();

        String locationPermissionHint();

        String locationPermissionButton();

        String locationPolicyBody();

        String locationPolicyFooter();

        /** The title of the dialog that shows the location policy. */
        String locationPolicyTitle();

        /** The message of that dialog, holding the policy text. */
        String locationPolicyMessage(String policy);

        /** Shown while the location requirements are being checked. */
        String locationCheckText();

        /** Shown when the driver confirms an order's total while no tariff prices it. */
        String tariffUnavailableText();
    }
}
