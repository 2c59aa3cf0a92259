package app.core;

/**
 * The app's settings as the server's remote config gives them. A null value means the config
 * does not say, which callers read as off.
 */
public class AppConfig {
    public final Boolean driversControlEnabled;
    public final Boolean heatmapEnabled;

    public AppConfig(Boolean driversControlEnabled, Boolean heatmapEnabled) {
        this.driversControlEnabled = driversControlEnabled;
        this.heatmapEnabled = heatmapEnabled;
    }
}
