package di;

import app.dispatch6.PaymentFlow;
import app.dispatch6.PaymentMethodRepository;
import app.driver.online.OfferSource;
import app.factory.ScreenContext;
import app.providers.Provider2;
import core.CoreComponent;

/**
 * The app graph as the screen presenters see it: the core services, the screens' contexts and the
 * providers of the repositories and flows they use. The app fills the fields when it builds its
 * graph; each accessor asks its provider.
 */
public final class AppComponent {
    /** Gives the contexts screens and payment screens are opened in. */
    public static final class Screens {
        public ScreenGraph graph;
        public Provider2 screenContextProvider;
        public Provider2 paymentScreensProvider;

        public ScreenContext screenContext() {
            return (ScreenContext) screenContextProvider.get();
        }

        public ScreenContext paymentScreens() {
            return (ScreenContext) paymentScreensProvider.get();
        }
    }

    public CoreComponent core;
    public Screens screens;
    public Provider2 selectionRepositoryProvider;
    public Provider2 uploadRepositoryProvider;
    public Provider2 paymentRepositoryProvider;
    public Provider2 urlOpenerProvider;
    public Provider2 orderCache;
    public Provider2 sessionProvider;
    public Provider2 preferencesProvider;
    public Provider2 offerSourceProvider;
    public Provider2 paymentFlowProvider;
    public Provider2 paymentMethodRepositoryProvider;

    /** The driver's session. */
    public Object session() {
        return sessionProvider.get();
    }

    /** The driver's stored preferences. */
    public Object preferences() {
        return preferencesProvider.get();
    }

    public OfferSource offerSource() {
        return (OfferSource) offerSourceProvider.get();
    }

    public PaymentFlow paymentFlow() {
        return (PaymentFlow) paymentFlowProvider.get();
    }

    public PaymentMethodRepository paymentMethodRepository() {
        return (PaymentMethodRepository) paymentMethodRepositoryProvider.get();
    }
}
