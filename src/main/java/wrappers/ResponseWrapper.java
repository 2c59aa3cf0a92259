package wrappers;

/**
 * Wraps the data of one answer (primary or secondary) so it passes on as one value.
 */
public final class ResponseWrapper {
    public final Object data;

    public ResponseWrapper(Object data) {
        this.data = data;
    }
}
