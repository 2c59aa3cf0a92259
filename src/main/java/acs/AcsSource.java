package acs;

import app.providers.Provider2;

/**
 * Where a 3-D Secure challenge request is made from (SwitchSupplier 14): the challenge session
 * gives the request data, the component the ACS config.
 */
public final class AcsSource {
    public final Session session;
    public final Component component;

    public AcsSource(Session session, Component component) {
        this.session = session;
        this.component = component;
    }

    /** The challenge session. */
    public interface Session {
        Object requestData();
    }

    /** The component that provides the ACS config. */
    public static final class Component {
        public final Provider2 configProvider;

        public Component(Provider2 configProvider) {
            this.configProvider = configProvider;
        }
    }
}
