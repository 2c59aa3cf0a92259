package app.navigation;

/**
 * Opens the app's presenter screens and goes back from them; screen components hand it to the
 * screens they build (AbstractOrderScreen.navigator).
 */
public interface ScreenNavigator {
    /** The services the order screens opened through this navigator share. */
    NavigatorServices getServices();

    /** The destination the routes of the screens opened through it lead to. */
    app.model.Destination getRouteFinder();

    /** The driver's account updates (AccountInfo) the wallet screen opened through it follows. */
    default m60.m updates() {
        return getServices().accountUpdates;
    }

    /** The account as last known (its value is what a checkout paid by credit pays). */
    default NavigatorServices.AccountSnapshot snapshot() {
        return getServices().account;
    }
}
