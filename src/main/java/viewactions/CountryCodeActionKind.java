package viewactions;

/** What the country code picker's view asks of its presenter. */
public enum CountryCodeActionKind {
    /** The search text changed; the payload is the text. */
    SEARCH_TEXT_CHANGED,
    /** A country was picked; the payload is its PhoneCode. */
    PHONE_CODE_SELECTED,
    CLOSE,
}
