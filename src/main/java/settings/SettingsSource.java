package settings;

/** The driver's settings; observeUpdates gives each change as it is made. */
public final class SettingsSource {
    public final subjects.EventSubject updates = new subjects.EventSubject();

    public streams.EventStream observeUpdates() {
        return updates;
    }
}
