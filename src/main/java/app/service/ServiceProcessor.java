package app.service;

import app.driver.flow.BaseController;
import app.driver.online.AcceptedOfferHandler;
import app.lifecycle.ForegroundObserver;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Provider;

/**
 * What runs the app's background parts while the app lives: the components they take their
 * services from, the controller whose events they follow (serviceActor), and the observers told
 * when the app comes to the front or goes to the back.
 */
public final class ServiceProcessor {
    public final Component component;
    public final AnalyticsComponent analyticsComponent;
    public final BaseController serviceActor;
    private final CopyOnWriteArrayList<ForegroundObserver> foregroundObservers = new CopyOnWriteArrayList<>();
    private boolean foreground;
    private final m60.s_2 scheduler = m60.s_2.of(io.reactivex.rxjava3.schedulers.Schedulers.computation());

    public ServiceProcessor(Component component, AnalyticsComponent analyticsComponent, BaseController serviceActor) {
        this.component = component;
        this.analyticsComponent = analyticsComponent;
        this.serviceActor = serviceActor;
    }

    /** Whether the app is in the front. */
    public boolean isForeground() {
        return foreground;
    }

    /** The scheduler the background parts run their periodic work on. */
    public m60.s_2 scheduler() {
        return scheduler;
    }

    /** The observer is told at once whether the app is in the front, then of each change. */
    public void addForegroundObserver(ForegroundObserver observer) {
        foregroundObservers.add(observer);
        observer.onForegroundChanged(foreground);
    }

    public void removeForegroundObserver(ForegroundObserver observer) {
        foregroundObservers.remove(observer);
    }

    /** Tells the observers when the app comes to the front or goes to the back. */
    public void setForeground(boolean isForeground) {
        if (foreground == isForeground) {
            return;
        }
        foreground = isForeground;
        for (ForegroundObserver observer : foregroundObservers) {
            observer.onForegroundChanged(isForeground);
        }
    }

    /** The services the background parts use. */
    public static final class Component {
        public final Provider onlineStatusControllerProvider;
        public final Provider serviceDispatcherProvider;
        /** The offers the driver is shown and answers (the bubble and the offer notifications read it). */
        public Provider<AcceptedOfferHandler> offersInteractor;
        /** The drive-me-home state (the bubble shows each offer together with it). */
        public Provider<DriveHomeStates> stateModule;
        /** The offers source (the offer notifications follow its updates and run the work it posts). */
        public Provider<app.driver.online.OfferSource> offerSource;

        public Component(Provider onlineStatusControllerProvider, Provider serviceDispatcherProvider) {
            this.onlineStatusControllerProvider = onlineStatusControllerProvider;
            this.serviceDispatcherProvider = serviceDispatcherProvider;
        }
    }

    /** The analytics services the background parts use. */
    public static final class AnalyticsComponent {
        public final Provider userPropertyReporterProvider;

        public AnalyticsComponent(Provider userPropertyReporterProvider) {
            this.userPropertyReporterProvider = userPropertyReporterProvider;
        }
    }
}
