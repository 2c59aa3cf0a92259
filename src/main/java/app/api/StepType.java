package app.api;

/** A step of a payment flow. */
public enum StepType {
    PAY_GATE(0),
    REDIRECT(1),
    DONE(2);

    public final int code;

    StepType(int code) {
        this.code = code;
    }

    /** The constant of this code, or null for a code this version does not know. */
    public static StepType of(int code) {
        for (StepType value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
