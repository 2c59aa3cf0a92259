package app.auth;

/** How the login code reaches the driver. */
public enum VerificationMethod {
    SMS,
    FLASH_CALL,
}
