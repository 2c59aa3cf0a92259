package errortypes;

/**
 * Why a type could not be worked out; debugMessage is the text of the error type, with %s for its
 * arguments.
 */
public enum ErrorTypeKind {
    INTERSECTION_OF_ERROR_TYPES("Intersection of error types %s");

    public final String debugMessage;

    ErrorTypeKind(String debugMessage) {
        this.debugMessage = debugMessage;
    }
}
