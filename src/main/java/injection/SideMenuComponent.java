package injection;

import java.util.function.Supplier;

/** What the side menu's view model takes from the app graph (its inject reads these). */
public final class SideMenuComponent {
    public NavigationModule navigationModule;
    public modules.AppModule appModule;
    public ConfigModule configModule;
    public ladder.LadderRepository ladderRepository;
    public session.SessionRepository sessionRepository;
    public notifications.NotificationsSource notificationsSource;
    public sources.RecentJobsSource recentJobsSource;
    public settings.SettingsSource settingsSource;
    public sources.MenuComponent menuComponent;

    public ladder.LadderRepository ladderRepository() {
        return ladderRepository;
    }

    public session.SessionRepository sessionRepository() {
        return sessionRepository;
    }

    public notifications.NotificationsSource notificationsSource() {
        return notificationsSource;
    }

    public sources.RecentJobsSource recentJobsSource() {
        return recentJobsSource;
    }

    public settings.SettingsSource settingsSource() {
        return settingsSource;
    }

    public sources.MenuComponent menuComponent() {
        return menuComponent;
    }

    /** Gives the router the side menu opens its screens through. */
    public interface NavigationModule {
        app.routing.Router profileRepository();
    }

    /** Gives the feature flags' store (a preferences.FeatureStore). */
    public static final class ConfigModule {
        public Supplier featureStore;
    }
}
