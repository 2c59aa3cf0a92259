package s70;

/**
 * Thrown where a switch over a closed set of values meets one none of its branches takes (kind 0:
 * no when branch matched).
 */
public final class CaptureModeException extends RuntimeException {
    public final int kind;

    public CaptureModeException(int kind) {
        this.kind = kind;
    }
}
