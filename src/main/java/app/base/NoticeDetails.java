package app.base;

import app.api.EmptyMessage;

/**
 * Message 129 of the API set as HandlerRegistry(int) lists it; it has no fields. What the app reads
 * at 129 is app.api.Company (AddressFactories), the part of ProfilesAndCompanies (130).
 */
public final class NoticeDetails extends EmptyMessage {
    public static final int ID = 129;

    @Override
    public int getId() {
        return ID;
    }
}
