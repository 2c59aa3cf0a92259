package hashing;

/** Builds hash codes field by field, the way generated value classes do. */
public final class HashCodes {
    private HashCodes() {
    }

    /** Adds one field's hash to the running hash and multiplies the sum: (acc + value) * multiplier. */
    public static int combine(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }
}
