package app.api;

/** Asks for the documents the driver has to hand in; the answer is a DriverDocuments. */
public final class DocumentsRequest extends EmptyMessage {
    public static final int ID = 3210;

    @Override
    public int getId() {
        return ID;
    }
}
