package app.command;

/**
 * Why a wallet top-up failed, as the screen explains it.
 */
public enum ErrorType {
    COMMON,
    INVALID_PHONE_NUMBER,
}
