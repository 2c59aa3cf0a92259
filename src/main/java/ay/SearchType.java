package ay;

/** How the recipient search looks people up: by phone number or by name. */
public enum SearchType {
    BY_PHONE,
    BY_NAME,
}
