package modules;

import app.providers.Provider2;
import settings.Settings;

/**
 * The repositories a screen component reads its data from, one provider each, and the stored
 * settings. The app fills the fields when it builds the screen graph.
 */
public final class RepositoryModule {
    public Provider2 orders;
    public Provider2 payments;
    public Provider2 addresses;
    public Provider2 deliveries;
    public Provider2 menus;
    public Provider2 coupons;
    public Provider2 wallets;
    public Provider2 tips;
    public Provider2 invoices;
    public Provider2 stores;
    public Provider2 settingsProvider;
    public Provider2 offerRepositoryProvider;

    /** The offers the offer screens show (a rides.OfferRepository). */
    @SuppressWarnings("unchecked")
    public <T> T offerRepository() {
        return (T) offerRepositoryProvider.get();
    }

    public Settings settings() {
        return (Settings) settingsProvider.get();
    }
}
