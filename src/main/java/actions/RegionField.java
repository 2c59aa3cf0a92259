package actions;

/** Which personal data field failed and how. The order is read by ordinal. */
public enum RegionField {
    NATIONAL_NUMBER_INVALID,
    NATIONAL_NUMBER_EMPTY,
    DOCUMENT_INVALID,
    DOCUMENT_EMPTY,
    NAME_EMPTY,
    EMAIL_INVALID,
    EMAIL_EMPTY
}
