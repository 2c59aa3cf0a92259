package qa;

/** Where logged events go: the backend's name, the upload priority and extra data for the backend. */
public final class i_2 {
    public final String backendName;
    public final int priority;
    public final byte[] extras;

    public i_2(String backendName, int priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    /** The upload priority as its enum. */
    public na.d_2 getC() {
        return na.d_2.values()[priority];
    }

    /** The same context with another priority. */
    public i_2 b(na.d_2 newPriority) {
        return new i_2(backendName, newPriority.ordinal(), extras);
    }

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ", " + priority + ")";
    }
}
