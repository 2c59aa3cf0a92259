package app.navstore;

import app.navrepo.NavigationRepository;

/**
 * What the navigation settings screen lists and saves: the navigation apps the driver can pick
 * (source) and the chosen one (repository).
 */
public final class NavigationSettingsStore {

    /** Loads the navigation apps that can be picked on this device. */
    public interface AppsSource {
        m60.t_2 load();
    }

    public final AppsSource source;
    public final NavigationRepository repository;

    public NavigationSettingsStore(AppsSource source, NavigationRepository repository) {
        this.source = source;
        this.repository = repository;
    }

    /** The app the driver chose before; empty while none was chosen. */
    public m60.h_2 selectedApp() {
        return repository.selected();
    }
}
