package app.order3;

import app.core.AppConfig;
import app.sdk.core.LinkResolver;
import app.settings.PreferenceReader;

/**
 * What a notification's link is handled with (the notification screen builds it and hands it to
 * the link request): the app's config, the address the app's own links start with (baseUrl,
 * DriverNavigation's navigate URL), the preferences and the resolver of the app's
 * pages; the deep links' interceptor (app.deeplink.DeepLinkInterceptor) also reads the store its
 * saved link is kept in (settingsStore, a settings.SettingsStore) and the cache a navigation may be
 * fetched into (cacheSource).
 */
public final class DeepLinkDependencies {
    public final AppConfig config;
    public final String baseUrl;
    public PreferenceReader preferenceReader;
    public LinkResolver linkResolver;
    public Object settingsStore;
    public Object cacheSource;

    public DeepLinkDependencies(AppConfig config, String baseUrl) {
        this.config = config;
        this.baseUrl = baseUrl;
    }
}
