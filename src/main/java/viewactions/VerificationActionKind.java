package viewactions;

/** What the verification code dialog asks of its presenter. */
public enum VerificationActionKind {
    /** The dialog was closed. */
    CLOSE,
    /** Confirm was tapped; the payload is the typed code. */
    CONFIRM_CODE,
    /** The typed code changed; the payload is the code typed so far. */
    CODE_CHANGED,
}
