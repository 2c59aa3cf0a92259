package app.base;

import app.api.EmptyMessage;

/** Message 41 of the API set; it has no fields. */
public final class InvoiceDetails extends EmptyMessage {
    public static final int ID = 41;

    @Override
    public int getId() {
        return ID;
    }
}
