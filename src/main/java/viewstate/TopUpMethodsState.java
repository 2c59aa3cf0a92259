package viewstate;

/** What the top-up methods presenter tells its view. */
public enum TopUpMethodsState {
    /** Show the methods to choose from; the payload is the list of TopUpMethods. */
    SHOW_TOP_UP_METHODS,
}
