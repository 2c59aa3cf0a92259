package adapters;

/**
 * An API endpoint bound for the use case a screen builds on it; kind tells which endpoint it is
 * (7: the profile endpoint of the profile merge screen).
 */
public final class ApiBinding {
    public final Object endpoint;
    public final int kind;

    public ApiBinding(Object endpoint, int kind) {
        this.endpoint = endpoint;
        this.kind = kind;
    }
}
