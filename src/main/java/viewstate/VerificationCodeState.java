package viewstate;

/** What the verification code presenter tells its view. */
public enum VerificationCodeState {
    /** Show the code to type; the payload is the code. */
    SET_VERIFICATION_CODE,
    /** The typed code was wrong. */
    SHOW_WRONG_VERIFICATION_CODE,
    /** Enable or disable the confirm button; the payload is a Boolean. */
    ALLOW_CONFIRM,
}
