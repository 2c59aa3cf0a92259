package app.provider;

/**
 * A screen whose presenter gives it the map service and shows or hides its progress.
 */
public interface ProviderHost {

    void setMapProvider(MapProvider provider);

    void showProgress(boolean visible);
}
