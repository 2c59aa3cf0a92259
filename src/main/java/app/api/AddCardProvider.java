package app.api;

/** Who handles adding a card; the app supports PayGate only. */
public enum AddCardProvider {
    PAY_GATE,
}
