package bk;

import yj.Session;

/** The settings of the signed-in driver, kept with the driver's session. */
public final class SettingsStore {
    public final Session session;

    public SettingsStore(Session session) {
        this.session = session;
    }
}
