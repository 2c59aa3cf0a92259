package app.api;

/** Whether a proposal is still open. */
public enum ProposalStatus {
    CLOSED(0),
    OPEN(1);

    public final int code;

    ProposalStatus(int code) {
        this.code = code;
    }

    /** The constant of this code, or null for a code this version does not know. */
    public static ProposalStatus of(int code) {
        for (ProposalStatus value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
