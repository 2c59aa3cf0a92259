package license;

import app.bus.TypedEvent;

/**
 * An event of the license field on the user-info screen: a LicenseEventType and its payload.
 */
public final class LicenseEvent extends TypedEvent {
    public LicenseEvent(LicenseEventType type, Object payload) {
        super(type, payload);
    }
}
