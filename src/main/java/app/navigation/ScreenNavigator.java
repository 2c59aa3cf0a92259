package app.navigation;

/**
 * Opens the app's presenter screens and goes back from them; screen components hand it to the
 * screens they build (AbstractOrderScreen.navigator).
 */
public interface ScreenNavigator {
}
