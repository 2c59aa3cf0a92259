package app.analytics;

/** Kind of phone number a driver typed, as reported with phone events. */
public enum PhoneType {
    MOBILE,
    LANDLINE
}
