package app.inject;

import data.DataRepository;
import events.EventListener;
import settings.AppSettings;

/**
 * The listener of the app's events with what it reports with: the lazily made reporter, the data
 * repository and the app settings.
 */
public final class EventRegistration {

    public final EventListener listener;
    public final Object reporter;
    public final DataRepository repository;
    public final AppSettings settings;

    public EventRegistration(EventListener listener, Object reporter, DataRepository repository, AppSettings settings) {
        this.listener = listener;
        this.reporter = reporter;
        this.repository = repository;
        this.settings = settings;
    }
}
