package formatting;

import java.util.Locale;

/**
 * The language and region texts and numbers are formatted for; region may be null.
 */
public final class LocaleConfig {

    /** The device's locale at start-up. */
    public static final LocaleConfig DEFAULT = new LocaleConfig(Locale.getDefault().getLanguage(),
            Locale.getDefault().getCountry().isEmpty() ? null : Locale.getDefault().getCountry());

    public final String language;
    public final String region;

    public LocaleConfig(String language, String region) {
        this.language = language;
        this.region = region;
    }

    public boolean hasRegion() {
        return region != null && !region.isEmpty();
    }

    /** "en" or, with a region, "en-GB". */
    public String localeTag() {
        return hasRegion() ? language + "-" + region : language;
    }

    public Locale locale() {
        return hasRegion() ? new Locale(language, region) : new Locale(language);
    }
}
