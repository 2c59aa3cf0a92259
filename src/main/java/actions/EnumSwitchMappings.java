package actions;

/**
 * Events of the personal data form. FormPresenter dispatches on the ordinal, so the order must stay
 * as it is.
 */
public enum EnumSwitchMappings {
    SET_REGION,
    SET_NATIONAL_NUMBER,
    SET_DOCUMENT_TYPE,
    SET_DOCUMENT_NUMBER,
    SET_NAME,
    SET_EMAIL,
    /** A field error; the payload is a RegionField. */
    SHOW_FIELD_ERROR,
    SHOW_PROGRESS,
    SHOW_CONFIRMATION
}
