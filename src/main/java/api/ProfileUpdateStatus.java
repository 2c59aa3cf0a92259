package api;

/** The server's answer to a profile update or merge. */
public enum ProfileUpdateStatus {
    UPDATED,
    PHONE_IS_USED_BY_ANOTHER_ACCOUNT,
    EMAIL_IS_USED_BY_ANOTHER_ACCOUNT,
}
