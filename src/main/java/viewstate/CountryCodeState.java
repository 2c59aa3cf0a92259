package viewstate;

/** What the country code presenter tells its view. */
public enum CountryCodeState {
    /** The codes to list; the payload is a PhoneCodesModel. */
    SET_PHONE_CODES,
    /** The search text to show; the payload is the text. */
    SET_SEARCH_TEXT,
}
