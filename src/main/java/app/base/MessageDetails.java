package app.base;

import app.api.EmptyMessage;

/**
 * Message 128 of the API set as HandlerRegistry(int) lists it; it has no fields. What the app reads
 * at 128 is app.api.Profile (AddressFactories), the part of ProfilesAndCompanies (130).
 */
public final class MessageDetails extends EmptyMessage {
    public static final int ID = 128;

    @Override
    public int getId() {
        return ID;
    }
}
