package app.order3;

import app.core.AppConfig;
import app.sdk.core.LinkResolver;
import app.settings.PreferenceReader;

/**
 * What a notification's link is handled with (the notification screen builds it and hands it to
 * the link request): the app's config, the text the app graph gives beside it (baseUrl, guess: the
 * server address the app's own links start with), the preferences and the resolver of the app's
 * pages.
 */
public final class DeepLinkDependencies {
    public final AppConfig config;
    public final String baseUrl;
    public PreferenceReader preferenceReader;
    public LinkResolver linkResolver;

    public DeepLinkDependencies(AppConfig config, String baseUrl) {
        this.config = config;
        this.baseUrl = baseUrl;
    }
}
