package injection;

import app.di.AppComponent;
import app.providers.Provider2;

import help.HelpRepository;

import session.ProfileSession;

import settings.SettingsRepository;

/**
 * What the documents and registration presenters are built from: the app component (selection
 * and upload repositories), the help module, and the providers of the driver's session, the
 * settings and the documents list service. The app fills the fields when it builds its graph;
 * each accessor asks its provider.
 */
public final class DocumentsComponent {

    /** Gives the repository the "need help" option sends its requests through. */
    public static final class HelpModule {
        public Provider2 helpRepositoryProvider;

        public HelpRepository getHelpRepository() {
            return (HelpRepository) helpRepositoryProvider.get();
        }
    }

    public AppComponent appComponent;
    public HelpModule helpModule;
    public Provider2 sessionProvider;
    public Provider2 settingsRepositoryProvider;
    public Provider2 documentListServiceProvider;

    public ProfileSession getSession() {
        return (ProfileSession) sessionProvider.get();
    }

    public SettingsRepository getSettingsRepository() {
        return (SettingsRepository) settingsRepositoryProvider.get();
    }
}
