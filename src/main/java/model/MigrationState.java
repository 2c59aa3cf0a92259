package model;

/**
 * How far the move of the driver profile to another app has got.
 */
public enum MigrationState {
    NOT_MIGRATED(0),
    SCHEDULED(1),
    COPYING(2),
    VERIFYING(3),
    FAILED(4),
    MIGRATED(5);

    /** The code this value travels as. */
    public final int code;

    MigrationState(int code) {
        this.code = code;
    }

    /** The value of a code, or null for a code this version does not know. */
    public static MigrationState of(int code) {
        for (MigrationState value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
