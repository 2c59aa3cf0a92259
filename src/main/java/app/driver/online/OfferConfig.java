package app.driver.online;

import app.core.AppConfig;
import app.payment4.OfferPreferences;
import app.payment4.PaymentCoordinator;

import java.util.concurrent.TimeUnit;

/**
 * Holds the offer dependencies, each set once in the constructor.
 */
public final class OfferConfig {
    public static final TimeUnit TIME_UNIT;
    public final AppConfig appConfig;
    public final OfferPreferences preferences;
    public final PaymentCoordinator coordinator;
    public final m60.s_2 scheduler;

    public OfferConfig(AppConfig appConfig, OfferPreferences preferences, PaymentCoordinator coordinator, m60.s_2 scheduler) {
        this.appConfig = appConfig;
        this.preferences = preferences;
        this.coordinator = coordinator;
        this.scheduler = scheduler;
    }

    static {
        // Minutes; CollectionMapper kind 0 reads this unit.
        TIME_UNIT = TimeUnit.MINUTES;
    }
}
