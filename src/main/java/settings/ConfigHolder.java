package settings;

/**
 * The app's settings as the app graph hands them out (ServiceContainer.provideAppSettings): value
 * is the app's config manager, whose store tells each change of the configuration.
 */
public final class ConfigHolder {
    public final Object value;

    public ConfigHolder(Object value) {
        this.value = value;
    }
}
