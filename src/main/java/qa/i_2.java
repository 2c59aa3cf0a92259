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

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ", " + priority + ")";
    }
}
