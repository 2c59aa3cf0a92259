package app.profile;

/** The buttons of the profile hub (DriverProfileActivity), in the page's order. */
public enum ProfileMenuItem {
    INFO,
    CAR,
    WORK_PROFILE,
    DOCUMENTS,
}
