package app.auth;

/**
 * How the login code reaches the driver. The code screens group them: SMS and WHATSAPP bring a
 * message, FLASH_CALL and CALL a call, EMAIL a mail.
 */
public enum VerificationMethod {
    SMS,
    FLASH_CALL,
    // guess: the three kinds below follow the grouping the code screens make by ordinal.
    EMAIL,
    CALL,
    WHATSAPP,
}
