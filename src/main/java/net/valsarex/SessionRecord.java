package net.valsarex;

/** A stored session, known by its id (a app.model.Destination). */
public final class SessionRecord {
    public final Object id;

    public SessionRecord(Object id) {
        this.id = id;
    }
}
