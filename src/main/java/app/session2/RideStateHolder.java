/*
 * Holds one session's locale config together with formatters and text sets that presenters read
 * through getters. Each getter passes its cached field and a supplier to StringTrimmer.lazy and
 * stores back what comes out. setConfig nulls every one of these caches, so the next read builds
 * against the new locale. The locale's text set lives in sessionOptions rather than a field, and
 * the distance localizator is also reset whenever a different measurement system is requested.
 */
package app.session2;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ge_2;
import com.google.firebase.messaging.o_2;

import app.logging.TaggedWrapper;

import formatting.DateFormatter;
import formatting.DistanceLocalizator;
import formatting.FormatterSupplier;
import formatting.LocaleConfig;
import app.format.NumberFormatter;
import formatting.PriceFormatter;
import formatting.RideDataFormatter;

import io.RouteDataFormatter;

import app.units.MeasurementUnit;

public final class RideStateHolder {
    public final app.format.CardFormatter logger;
    public LocaleConfig config;
    /**
     * Fallback system for getDistanceLocalizator when its argument is null.
     */
    public MeasurementUnit measurement;
    /**
     * The system that cachedFare was built for; a request for a different one drops the cache.
     */
    public MeasurementUnit distanceSystem;
    public int modeCode;
    /**
     * primary is a marker and secondary holds the locale's text set; both are managed by
     * getBillingInfo and setConfig.
     */
    public final TaggedWrapper sessionOptions;
    public DateFormatter cachedFareFormatter;
    public strings.DataSource settings;
    public NumberFormatter cachedDriver;
    public RideDataFormatter cachedPricing;
    public DistanceLocalizator cachedFare;
    public PriceFormatter cachedRideData;
    public RouteDataFormatter cachedRouteData;
    public location.LocationFormatter cachedLocation;
    public app.format.DateFormats cachedDateFormats;
    public support.SupportInfo cachedSupport;
    public format.CountdownFormatter cachedCountdown;
    /** The session's ledger, made on first use (BaseController.getLedger). */
    public ledger.Ledger ledger;

    public RideStateHolder() {
        LocaleConfig defaultConfig = LocaleConfig.DEFAULT;
        app.format.CardFormatter.forClass(getClass());
        // Fills config with the default and leaves every cache null. Its text-set reset is skipped
        // because sessionOptions is only assigned below.
        setConfig(defaultConfig);
        logger = app.format.CardFormatter.forClass(getClass());
        TaggedWrapper options = new TaggedWrapper(10, false);
        // Any value here other than the one getBillingInfo writes makes the first getBillingInfo
        // call load a text set.
        options.primary = "ride";
        sessionOptions = options;
    }

    public final strings.DataSource getSettings() {
        return settings = (strings.DataSource) app.money.StringTrimmer.lazy(settings, new FormatterSupplier(this, 1));
    }

    /** The formatter of the time left until a job starts, shown on the offers list's rows. */
    public final format.CountdownFormatter offers() {
        // The lambda reads config when it runs, so the formatter uses the locale in force when
        // this cache was last cleared.
        return cachedCountdown = (format.CountdownFormatter) app.money.StringTrimmer.lazy(cachedCountdown,
                () -> new format.CountdownFormatter(config.locale()));
    }

    /** The texts of the label screens. */
    public final strings.DataSource labels() {
        // guess: the label screens' texts are the session's texts
        return getSettings();
    }

    /** getSettings under the name the presenters' suppliers read the texts by. */
    public final strings.DataSource dataSource() {
        return getSettings();
    }

    public final DateFormatter getFareFormatter() {
        return cachedFareFormatter = (DateFormatter) app.money.StringTrimmer.lazy(cachedFareFormatter, new FormatterSupplier(this, 2));
    }

    /**
     * Worked: with measurement set to unit A and a null argument, unit A is used. The first call
     * finds no stored system, so it drops the cache and stores A. A later request for unit B drops
     * the cache again and stores B. Repeated requests for A keep the cache.
     */
    public final DistanceLocalizator getDistanceLocalizator(MeasurementUnit system) {
        if (system == null) {
            system = measurement;
        }
        if (system == null) {
            // A system that is still null is logged as a warning with an o_2 instance attached,
            // and the lookup still goes ahead.
            o_2 report = new o_2();
            logger.warn("Getting distance localizator with null measurement system", report);
        }

        MeasurementUnit current = this.distanceSystem;
        // The cache is reset when the stored system differs from the request, a null request
        // against a stored system included, or when no system is stored at all.
        if (current != null && !current.equals(system)) {
            this.cachedFare = null;
            this.distanceSystem = system;
        } else if (current == null) {
            this.cachedFare = null;
            this.distanceSystem = system;
        }

        return cachedFare = (DistanceLocalizator) app.money.StringTrimmer.lazy(cachedFare, new app.driver.factory.ComponentFactory(9, this, system));
    }

    /**
     * The text set is cached in sessionOptions.secondary. A load runs when secondary is null or
     * when primary differs from the value written below. The constructor's primary forces the
     * first call to load, and setConfig's clearing of secondary forces a reload.
     */
    public final app.text.TextResources getBillingInfo() {
        LocaleConfig config = this.config;
        TaggedWrapper options = this.sessionOptions;

        if ((app.text.TextResources) options.secondary == null || !"".equals((String) options.primary)) {
            options.primary = "";

            // Calls ge_2.b with the full locale tag first. Only for a config with a region is it
            // called again with the bare language. DefaultTextResources(11) is the last resort, so
            // the stored result is never null.
            app.text.TextResources resources = ge_2.b(config.localeTag());

            if (resources == null) {
                if (config.hasRegion()) {
                    resources = ge_2.b(config.language);
                }
            }

            if (resources == null) {
                resources = new texts.DefaultTextResources(11);
            }

            options.secondary = resources;
        }

        return (app.text.TextResources) options.secondary;
    }

    /** The sign-in status page's texts: the locale's text set carries them too. */
    public final i18n.LocalizedTexts texts() {
        // The cast throws ClassCastException if the loaded text set does not implement
        // LocalizedTexts; getTexts and strings cast the same object the same way.
        return (i18n.LocalizedTexts) getBillingInfo();
    }

    /** The location dialogs' and the order countdown's texts: the locale's text set carries them too. */
    public final i18n.LocationTexts getTexts() {
        return (i18n.LocationTexts) getBillingInfo();
    }

    /** The cards list's and notification centre's texts: the locale's text set carries them too. */
    public final i18n.CardsTexts strings() {
        return (i18n.CardsTexts) getBillingInfo();
    }

    public final PriceFormatter getPricing() {
        return cachedRideData = (PriceFormatter) app.money.StringTrimmer.lazy(cachedRideData, new FormatterSupplier(this, 4));
    }

    public final location.LocationFormatter getLocation() {
        return cachedLocation = (location.LocationFormatter) app.money.StringTrimmer.lazy(cachedLocation, new locationsupply.LocationSupplier(this, 1));
    }

    public final RideDataFormatter getRideData() {
        return cachedPricing = (RideDataFormatter) app.money.StringTrimmer.lazy(cachedPricing, new FormatterSupplier(this, 3));
    }

    /** The offers list's day, weekday and time formats for the config's locale. */
    public final app.format.DateFormats dateFormats() {
        return cachedDateFormats = (app.format.DateFormats) app.money.StringTrimmer.lazy(cachedDateFormats,
                () -> new app.format.DateFormats(config.locale()));
    }

    public final NumberFormatter getDriverData() {
        return cachedDriver = (NumberFormatter) app.money.StringTrimmer.lazy(cachedDriver, new FormatterSupplier(this, 0));
    }

    public final RouteDataFormatter getRouteData() {
        return cachedRouteData = (RouteDataFormatter) app.money.StringTrimmer.lazy(cachedRouteData, new FormatterSupplier(this, 5));
    }

    /**
     * Nulls every cache the getters fill, so each one rebuilds against newConfig. measurement,
     * distanceSystem, modeCode and ledger keep their values.
     */
    public final void setConfig(LocaleConfig newConfig) {
        config = newConfig;
        settings = null;
        cachedDriver = null;
        cachedPricing = null;
        cachedFare = null;
        cachedRideData = null;
        cachedFareFormatter = null;
        cachedRouteData = null;
        cachedSupport = null;
        cachedLocation = null;
        cachedDateFormats = null;
        cachedCountdown = null;
        // null while the constructor is still running
        TaggedWrapper options = this.sessionOptions;
        if (options != null) {
            options.secondary = null;
        }
    }
}
